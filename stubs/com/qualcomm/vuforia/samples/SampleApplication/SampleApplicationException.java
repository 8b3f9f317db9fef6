/* Stand-in for the Vuforia sample framework's exception. */
package com.qualcomm.vuforia.samples.SampleApplication;

public class SampleApplicationException extends Exception {
	public SampleApplicationException(String message) {
		super(message);
	}

	public String getString() {
		return getMessage();
	}
}
