/* Stand-in for the Vuforia sample framework's control interface, which the AR activity implements. */
package com.qualcomm.vuforia.samples.SampleApplication;

import com.qualcomm.vuforia.State;

public interface SampleApplicationControl {
	boolean doInitTrackers();

	boolean doLoadTrackersData();

	boolean doStartTrackers();

	boolean doStopTrackers();

	boolean doUnloadTrackersData();

	boolean doDeinitTrackers();

	void onInitARDone(SampleApplicationException e);

	void onQCARUpdate(State state);
}
