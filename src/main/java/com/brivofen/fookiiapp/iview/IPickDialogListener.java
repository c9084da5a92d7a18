package com.brivofen.fookiiapp.iview;

/**
 * @ClassName: IPickDialogListener
 * @Description: 自定义dialog pick事件
 */
public interface IPickDialogListener {
	/**
	 * Delivers both an int row id and the keyword string for the picked item.
	 */
	public void onListItemClick(int rowId, String keyword);
}
