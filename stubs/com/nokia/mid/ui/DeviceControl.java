// Plain stand-in for the Nokia UI API's DeviceControl: vibra and lights are the phone's devices,
// and there are none here, so these calls do nothing.
package com.nokia.mid.ui;

public class DeviceControl {
	public static void startVibra(int freq, long duration) {
	}

	public static void stopVibra() {
	}

	public static void flashLights(long duration) {
	}
}
