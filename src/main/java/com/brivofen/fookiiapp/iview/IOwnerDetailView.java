/*
 * Declares a single-field edit screen set up from a type and a content String, which it returns in
 * a Bundle result.
 */
package com.brivofen.fookiiapp.iview;

import android.os.Bundle;

public interface IOwnerDetailView {

	public void setDeleteImgVisible(int gone);

	public void initOwnerDetailView(String type, String content);

	public void finishViewForResult(Bundle bundle);

	public String getContent();
}
