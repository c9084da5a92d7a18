/*
 * Contract for a service-contact screen: setters for service time, three QQ entries and a phone,
 * plus toast and no-network display.
 */
package com.brivofen.fookiiapp.activity.mikigoo.view;

public interface IMikigooOnlineServiceView {
	void showToast(String text);

	void setServiceTime(String string);

	void setServiceQQ1(String string);

	void setServiceQQ2(String string);

	void setServiceQQ3(String string);

	void setTelPhone(String string);

	String getTelPhone();

	void showNoNetView();

}
