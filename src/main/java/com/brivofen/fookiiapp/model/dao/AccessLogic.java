/*
 * Keeps the app's per-feature permission rules. A list of permission keys, one of the string
 * constants below, is saved to and read from shared preferences under "accessInfo" with
 * saveAccessList and getAccessList. Each check passes that list with one key to getAccess.
 * getCorpFunctionsImgId and hasLimit turn the list into the four property tiles of the home page,
 * each with a label, an icon and a clickable flag. A separate "has_mikigoo_access" flag records
 * whether that feature was ever opened.
 */
package com.brivofen.fookiiapp.model.dao;

import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class AccessLogic {

	public static final String ACCOUNT_SECURITY = "security";  // 账号安全
	
	public static final String PERSONAL_INFO = "p_msg"; // 个人信息
	public static final String PERSONCETER = "personal"; // 个人中心
	public static final String MY_SHARE = "my_share"; // 我的共享
	public static final String FEEDBACK_GIFT = "feedback_gift"; // 反馈有礼
	public static final String SUB_ACCOUNT = "sub_account"; // 子账号
	public static final String SCANNER = "scan"; // 扫码(即工具箱)
	
	public static final String BLE_DOORS = "door"; // 开门

	public static final String PROPERTY_INFO = "bm_msg"; // 便民信息
	public static final String PROPERTY_FEE = "property_fee"; // 查看物业费用
	public static final String ONLINE_REPAIR = "repaire"; // 在线报修(即投诉报修)
	public static final String COMMON_TEL = "tel";   // 常用电话
	
	public static final String PARK_FEE = "park_fee";   // 车辆缴费
	public static final String PROPERTY_FEE_SEARCH = "property_fee_search";   // 在线查费
	public static final String PROPERTY_FEE_PAY = "property_fee_pay";   // 在线缴费
	public static final String PROPERTY_STORE = "com_sell";   // 物业商城
	public static final String PROPERTY_STORE_ORDER = "com_sel_order";   // 物业商城订单
	public static final String MIKIGOO = "hwzg";   // 咪奇购
	public static final String MIKIGOO_ORDER= "hwzg_order";   // 咪奇购订单
	
	public static final String BUSINESS_CIRCLE= "biz";   // 商家圈
	public static final String OWNER_CIRCLE= "bbs";   // 业主圈
	
	public static final String HOUSE_LIFE= "house_life";   // 居家生活
	public static final String HOUSE_LIFE_AD= "house_life_adv";   // 居家生活广告
	
	public AccessLogic(){
		
	}
	
	/**
	 * Grants every key when the list is empty, and when ListUtils.isEmpty also treats null as
	 * empty, a null list grants every key too. Otherwise it grants only the keys the list
	 * contains. The MIKIGOO branch leaves the default true as it is. In the empty case key.equals
	 * is called, so key must not be null.
	 */
	public static boolean getAccess(ArrayList<String> accessList, String key){
		boolean isBool = true;
		if (!ListUtils.isEmpty(accessList)){
			isBool = accessList.contains(key);
		}else{
			if (key.equals(MIKIGOO)){
				isBool = true;
			}
		}
		return isBool;
	}
	
	public static ArrayList<String> getAccessList(){
		// Reads back the object that saveAccessList stored under the same key and casts it
		// unchecked to a list of strings.
		ArrayList<String> accessList = (ArrayList<String>)SharedpreferencesUtil.getObject("accessInfo");
		return accessList;
	}
	
	public static boolean saveAccessList(ArrayList<String> strList){
		boolean isBool = SharedpreferencesUtil.putObject("accessInfo", strList);
		return isBool;
	}
	
	/**
	 * Builds four tiles in a fixed order: convenience info, property fee, repairs, and calling the
	 * property office. The first three take their clickable flag and their active or deactivated
	 * icon from hasLimit indexes 0 to 2. The call tile is always enabled. For example, with a corp
	 * id of "12" and a list of ["bm_msg","repaire"], the flags are [true,false,true], so only the
	 * fee tile shows property_fee_deactivate and cannot be clicked.
	 */
	public static PropertyFunctionEntity[] getCorpFunctionsImgId(ArrayList<String> accessList){
		PropertyFunctionEntity[] corpsFunctions = new PropertyFunctionEntity[4];
		int corpsFunctionSize = corpsFunctions.length;
		for (int i = 0; i < corpsFunctionSize; i++) {
			corpsFunctions[i] = new PropertyFunctionEntity();
		}
		// 是否有权限查看三个功能  不是三个中的功能就默认有权限
		Boolean[] blls = hasLimit(accessList);
		// 权限问题
		// a所有权限 
		// b所有的模块显示为灰色
		// c单个模块显示为灰色，其他的为有色
		corpsFunctions[0].textId = R.string.convenience_info;
		corpsFunctions[0].canClick = blls[0].booleanValue() == true ? true: false;
		corpsFunctions[0].imageId = blls[0].booleanValue() == true ? R.drawable.property_info_bg : R.drawable.property_info_deactivate;
		
		corpsFunctions[1].textId = R.string.property_fee;
		corpsFunctions[1].canClick = blls[1].booleanValue() == true ? true: false;
		corpsFunctions[1].imageId = blls[1].booleanValue() == true ? R.drawable.property_fee_bg : R.drawable.property_fee_deactivate;
		
		corpsFunctions[2].textId = R.string.complaint_repairs;
		corpsFunctions[2].canClick = blls[2].booleanValue() == true ? true: false;
		corpsFunctions[2].imageId = blls[2].booleanValue() == true ? R.drawable.online_repair_bg : R.drawable.online_repair_deactivate;
		
		corpsFunctions[3].textId = R.string.call_property_phone;
		corpsFunctions[3].canClick = true;
		corpsFunctions[3].imageId = R.drawable.call_property_bg;
		
		return corpsFunctions;
	}
	
	/**
	 * When no property is bound (the corp id is empty or "0"), all three features default to
	 * allowed and accessList is not read. Otherwise the list must be non-null, because contains is
	 * called on it. The fourth slot of that array is null and is never read by
	 * getCorpFunctionsImgId.
	 */
	public static Boolean[] hasLimit(ArrayList<String> accessList){
		String rowId = PropertyHomepageDao.getCorpId();
		// 没有物业时三个功能都默认有权限
		boolean b = StringUtils.isEmpty(rowId) || rowId.equals("0");
		Boolean[] blls = b == true ? new Boolean[]{true, true, true} :
		new Boolean[]{accessList.contains(AccessLogic.PROPERTY_INFO),
				accessList.contains(AccessLogic.PROPERTY_FEE), accessList.contains(AccessLogic.ONLINE_REPAIR), null};
		return blls;
	}
	
	/**
	 * Unlike the other checks this is an instance method. A denied key sets the view to GONE,
	 * which also removes it from the layout space.
	 */
	public void hintViewByAccess(View view, String key){
		ArrayList<String> accessList = getAccessList();
		if (getAccess(accessList, key)){// 有权限提示
			view.setVisibility(View.VISIBLE);
		}else{
			view.setVisibility(View.GONE);
		}
	}
	
	public static boolean getAccessForPropertyPayFee(){
		return getAccess(getAccessList(), AccessLogic.PROPERTY_FEE_PAY);
	}
	
	/**
	 * 是否有权限看到咪奇购
	 * @return
	 */
	public static boolean getMikigooVisible(){
		return getAccess(getAccessList(), AccessLogic.MIKIGOO);
	}
	
	/**
	 * 是否有访问成功过咪奇购
	 * @return
	 */
	public static boolean hasAccess(){
		return SharedpreferencesUtil.getBoolean("has_mikigoo_access");
	}
	
	/**
	 * 保存访问了咪奇购
	 */
	public static void saveHasMikigooAccess(){
		SharedpreferencesUtil.putBoolean("has_mikigoo_access", true);
	}
	
	/**
	 * 获取门禁权限
	 * @return
	 */
	public static boolean getAccessForDoors(){
		return getAccess(getAccessList(), AccessLogic.BLE_DOORS);
	}
}
