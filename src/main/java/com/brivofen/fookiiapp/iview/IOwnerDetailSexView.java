package com.brivofen.fookiiapp.iview;

import android.os.Bundle;

public interface IOwnerDetailSexView {

	public void initMenView();

	public void initWomenView();

	public void initPrivacyView();

	/**
	 * The method name is spelled inteTetle. Implementations must match it exactly.
	 */
	public void inteTetle(String string);

	/**
	 * The parameter is named title, but it is a Bundle.
	 */
	public void finishViewForResult(Bundle title);
}
