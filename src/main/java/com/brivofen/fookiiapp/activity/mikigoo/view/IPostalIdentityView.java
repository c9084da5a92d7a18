/*
 * Contract for an identity form: getters return the entered name, email, card number, card type,
 * validity and long-term flag, while setters fill those fields, tips and two card images, and
 * toast, dialog and finish calls drive the screen.
 */
package com.brivofen.fookiiapp.activity.mikigoo.view;

public interface IPostalIdentityView {

	String getUserName();

	String getEmail();

	String getCardNumber();

	String getCardType();

	String getCardValid();

	void setFullName(String string);

	void setRealName(String string);

	void setCommitTxt(String string);

	void setIdType(String string);

	void setEmail(String string);

	void setCardNumber(String string);

	void setCardValid(String string);

	void showIdTypeView(int index);

	void setTips(String string);

	void showToast(String string);

	void setIsLongTime(boolean isChecked);

	String isLongTime();

	void showCardImgA(String string, boolean isNetPath);

	void showCardImgB(String string, boolean isNetPath);

	void finishView();

	void dissDialog();

	void showDialog();
}
