/*
 * Contract for a launch screen that shows an ad from a Bundle and moves to the homepage or guide
 * with Intents the caller has built.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;
import android.os.Bundle;

public interface IWelcomeView {
	public abstract void stepToHomepageView(Intent HomepageView);

	public abstract void stepToGuideView(Intent GuideView);

	public abstract void showWelcomeAd(Bundle ad);
}
