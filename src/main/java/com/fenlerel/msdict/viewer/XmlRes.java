package com.fenlerel.msdict.viewer;

final class XmlRes {
	static final int settings = R.xml.settings;
}
