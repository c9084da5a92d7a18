/*
 * Unlike the callback-based models, getPushData returns the push list directly and may throw, so a
 * caller waits for the result and must handle Exception.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.brivofen.fookiiapp.entity.PushDetailEntity;

import java.util.ArrayList;

public interface IPushModel {
	public ArrayList<PushDetailEntity> getPushData(Context context, String token, String pushtime, int locationCount)
			throws Exception;
}
