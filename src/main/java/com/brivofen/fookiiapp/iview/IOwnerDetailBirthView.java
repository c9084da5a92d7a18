/*
 * Declares a birthday picker that returns its time text and closes with a Bundle result.
 */
package com.brivofen.fookiiapp.iview;

import android.os.Bundle;

public interface IOwnerDetailBirthView {

	public void finishViewForResult(Bundle bundle);

	public String getTime();
}
