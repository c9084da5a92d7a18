/*
 * Declares a payment screen for one promoted item. String setters show the name, price, count,
 * amount, address and delivery way. For each payment method there is an int visibility setter and
 * an argument-less default setter. The caller reads the chosen method, the remark and the count
 * back before paying.
 */
package com.brivofen.fookiiapp.iview;

/**
 * @ClassName: IPromotionPaymentView
 * @Description: 推广商品付款
 */
public interface IPromotionPaymentView {

	public void dissDialog();

	public void showDialog(String mess);

	public void setGoodsName(String name);

	public void setPrice(String price);

	public void setNums(String nums);

	public void setAmount(String amount);

	public void setAddress(String address);

	public void setDeliveryWay(String deliveryWay);

	public void showGoodsImg(String imgUrl);

	public void setAlipayVisible(int visible);

	public void setWxPayVisible(int visible);

	public void setUnionPayVisible(int visible);

	public void setAlipayDefault();

	public void setWxPayDefault();

	public void setUnionPayDefault();

	public void showToast(String mess);

	/**
	 * Returns the chosen payment method as an int.
	 */
	public int getPayAway();

	public String getSubcribe();

	public String getNums();

	public void stepToOrderList();

	public void stepToLogin();
}
