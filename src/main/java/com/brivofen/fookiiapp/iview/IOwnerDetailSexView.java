/*
 * Declares a sex picker with one init call per choice. It closes by returning a Bundle result.
 */
package com.brivofen.fookiiapp.iview;

import android.os.Bundle;

public interface IOwnerDetailSexView {

	public void initMenView();

	public void initWomenView();

	public void initPrivacyView();

	public void inteTetle(String string);

	public void finishViewForResult(Bundle bundle);
}
