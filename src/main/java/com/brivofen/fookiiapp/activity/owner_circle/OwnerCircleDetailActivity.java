/*
 * Shows one owner-circle service entry: owner name, phone, address, introduction, service time and
 * images. onCreate applies StrictMode policies before the layout, and findView binds the fields
 * through ButterKnife. initData then branches on the intent's flag. It either fetches the entry
 * through OwnerCircleDao and fills the views in initView, or fills them from a passed
 * MyPublishEntity in showPublishData. The serviceId chosen there is reported to CollectionDao on
 * resume and pause and handed to the report screen.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.MyPublishEntity;
import com.brivofen.fookiiapp.entity.OwnerCircleEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.OwnerCircleDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 业主商圈详情
 *
 */
public class OwnerCircleDetailActivity extends BaseActivity {
	@Bind(R.id.owner_circle_detail_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	/**
	 * Called by Html.fromHtml for each img tag. It opens source as a URL, decodes the stream into
	 * a Drawable and sizes it. Any exception during open or decode yields null, which drops that
	 * image. It blocks on the network, so it must not run on the main thread.
	 */
	Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			URL url;
			try {
				url = new URL(source);
				InputStream in = url.openStream();
				try {
					// createFromStream returns null for undecodable data, and the finally closes
					// the stream in every case.
					drawable = Drawable.createFromStream(in, ""); //获取网路图片
				} finally {
					in.close();
				}
			} catch (Exception e) {
				return drawable;
			}
			if (drawable == null) {
				return null;
			}
			// Without bounds the drawable has zero size and does not show. For example, a 120x80
			// image gets bounds 0,0,120,80.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			return drawable;
		}
	};
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleTv;
	@Bind(R.id.ownercircle_service_time_layout)
	LinearLayout timeLayout;
	@Bind(R.id.ownercircle_service_addimg_layout)
	LinearLayout addImgLayout;
	@Bind(R.id.ownercircle_name_text)
	TextView nameTv;
	@Bind(R.id.ownercircle_tel_text)
	TextView telTv;
	@Bind(R.id.ownercircle_address_text)
	TextView addressTv;
	@Bind(R.id.ownercircle_introduce_content)
	TextView introduceTv;
	@Bind(R.id.ownercircle_service_time)
	TextView serviceTimeTv;
	@Bind(R.id.ownercircle_introduce_img)
	ImageView expandImg;
	@Bind(R.id.ownercircle_jubao_text)
	TextView jubaoTv;
	/**
	 * Both animations are built by initAnimation at the start of initData and played on expandImg
	 * by clickIntroBtn.
	 */
	private RotateAnimation animation;
	private RotateAnimation reverseAnimation;
	/**
	 * true means the next tap on expandImg expands the introduction.
	 */
	private boolean introCollapsed = true;
	/**
	 * Saved from the network response, but clickTelBtn overwrites it from telTv, so dialing also
	 * works on the publish path.
	 */
	private String telephone;
	/**
	 * Stays null if the publish entity is missing, yet it is still passed to CollectionDao and the
	 * report screen.
	 */
	private String serviceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The StrictMode policies are set before setContentView, so they are already in force
		// during layout inflation.
		struct();
		setContentView(R.layout.fookiiapp_ownercircle_detail_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		initAnimation();
		jubaoTv.setVisibility(View.VISIBLE);//显示举报
		timeLayout.setVisibility(View.VISIBLE);//显示服务时间
		// The launching intent must carry "flag"; any value other than "main" or "publish" leaves
		// the screen empty.
		String flag = getIntent().getStringExtra("flag");
		if (flag.equals("main")) {
			//主页进入，从网络获取
			loadingProgressLayout.showLoadingView();
			String title = getIntent().getStringExtra("title");
			titleTv.setText(title);
			serviceId = getIntent().getStringExtra("serviceId");
			getOwnerCircleDetailByNet(serviceId);
		} else if (flag.equals("publish")) {
			//发布的服务详情
			jubaoTv.setVisibility(View.GONE);//隐藏举报
			// A null entity leaves every field unset and the loading layout untouched.
			MyPublishEntity entity = getIntent().getParcelableExtra("entity");
			if (entity != null) {
				serviceId = entity.sq_id;
				titleTv.setText(entity.title);
				String servicetime = entity.server_time;
				serviceTimeTv.setText(StringUtils.getNoEmpty(servicetime));
				showPublishData(entity);
			}
		}
	}

	/**
	 * Fills the views from local data without a network call. It hides the image area for an empty
	 * list and then dismisses the loading view.
	 */
	private void showPublishData(MyPublishEntity entity) {
		timeLayout.setVisibility(View.VISIBLE);
		String intro = entity.intro;
		String tel = entity.tel;
		String address = entity.address;
		String ownerName = entity.owner_name;
		ArrayList<String> imgList = entity.image;
		nameTv.setText(StringUtils.getNoEmpty(ownerName));
		telTv.setText(StringUtils.getNoEmpty(tel));
		addressTv.setText(StringUtils.getNoEmpty(address));
		if (!StringUtils.isEmpty(intro)) {
			introduceTv.setMovementMethod(ScrollingMovementMethod.getInstance());
			introduceTv.setMovementMethod(LinkMovementMethod.getInstance());
			// Here the introduction is set as plain text, unlike the HTML rendering in initView.
			// An empty intro leaves introduceTv as it was.
			introduceTv.setText(intro);
		}
		if (ListUtils.isEmpty(imgList)) {
			addImgLayout.setVisibility(View.GONE);
		} else {
			showImg(imgList);
		}
		loadingProgressLayout.dissLoadingView();
	}

	/**
	 * 网络上图片下载到展示区域
	 *
	 * @param imgList
	 */
	private void showImg(ArrayList<String> imgList) {
		// Clearing first keeps repeated calls from stacking images. Each URL gets a full-width
		// ImageView 400 dp tall.
		addImgLayout.removeAllViews();
		int size = ListUtils.getSize(imgList);
		for (int i = 0; i < size; i++) {
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, Constant.dip2px(
					getApplicationContext(), 400));
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The padding is 10 raw pixels, not dp, so it looks thinner on denser screens.
			imageView.setPadding(10, 10, 10, 10);
			ImageLoader.getImageLoader().showNetImage(imgList.get(i), imageView);
			addImgLayout.addView(imageView);
		}
		addImgLayout.setVisibility(View.VISIBLE);
	}

	private void getOwnerCircleDetailByNet(String serviceId) {
		String sessionId = LoginDao.getAccessToken();
		String appId = PropertyHomepageDao.getAppId();
		OwnerCircleDao ownerCircleDao = new OwnerCircleDao();
		ownerCircleDao.getOwnerCircleDetailInfo(this, sessionId, appId, serviceId, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				// A canceled call shows neither the error view nor the toast.
				if (!call.isCanceled()) {
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}

			@Override
			public void onResponse(HttpResultEntity response) {
				initView(response);
			}
		});
	}

	/**
	 * Fills the views from a successful response. A null response, a false state or a null parsed
	 * entity leaves them blank, but the loading view is still dismissed.
	 */
	private void initView(HttpResultEntity entity) {
		if (entity != null && entity.state) {
			OwnerCircleEntity ownerCircleEntity = (OwnerCircleEntity)
					entity.getEntity(OwnerCircleEntity.class);
			if (ownerCircleEntity != null) {
				String ownerName = ownerCircleEntity.owner_name;
				String intro = ownerCircleEntity.intro;
				String address = ownerCircleEntity.address;
				telephone = ownerCircleEntity.tel;
				String serviceTime = ownerCircleEntity.server_time;
				nameTv.setText(StringUtils.getNoEmpty(ownerName));
				telTv.setText(StringUtils.getNoEmpty(telephone));
				addressTv.setText(StringUtils.getNoEmpty(address));
				if (!StringUtils.isEmpty(intro)) {
					introduceTv.setMovementMethod(ScrollingMovementMethod.getInstance());
					introduceTv.setMovementMethod(LinkMovementMethod.getInstance());
					// The introduction is rendered as HTML on a worker thread, since imageGetter
					// fetches its embedded images over the network. The text is set on the main
					// thread.
					final String introHtml = intro;
					new Thread(new Runnable() {
						@Override
						public void run() {
							final Spanned introText = Html.fromHtml(introHtml, imageGetter, null);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									introduceTv.setText(introText);
								}
							});
						}
					}).start();
					// The view is shown at once, while the HTML text arrives later from the worker
					// thread.
					introduceTv.setVisibility(View.VISIBLE);
				} else {
					introduceTv.setVisibility(View.GONE);
				}
				serviceTimeTv.setText(StringUtils.getNoEmpty(serviceTime));
				ArrayList<String> imgList = ownerCircleEntity.img_list;
				// There is no empty check here, unlike showPublishData, so the image area is made
				// visible whatever the list holds.
				showImg(imgList);
			}
		}
		loadingProgressLayout.dissLoadingView();
	}

	@SuppressLint("NewApi")
	public static void struct() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());

		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
				.penaltyLog().penaltyDeath().build());

	}

	private void initAnimation() {
		// Rotates the arrow 0 to 180 degrees about its centre in 250 ms. fillAfter holds the end
		// angle, so the reverse animation picks up from 180.
		animation = new RotateAnimation(0, 180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(250);
		animation.setFillAfter(true);
		reverseAnimation = new RotateAnimation(180, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(250);
		reverseAnimation.setFillAfter(true);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This page name must match the one given to onPageEnd so the two calls pair up.
		StatService.onPageStart(this, "业主商圈详情页");
		// Uses the same arguments as the matching call in onPause.
		CollectionDao.onResume(serviceId, 16);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "业主商圈详情页");
		CollectionDao.onPause(serviceId, 16);
	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void clickComebackBtn() {
		finish();
	}

	@OnClick(R.id.ownercircle_jubao_text)
	void clickJubaoBtn() {
		Intent intent = new Intent(this, OwnerCircleJubaoActivity.class);
		intent.putExtra("serviceId", serviceId);
		startActivity(intent);
	}

	@OnClick(R.id.ownercircle_tel_img)
	void clickTelBtn() {
		// The number is read from the displayed text, whichever path filled it.
		telephone = telTv.getText().toString().trim();
		Intent intent = new Intent();
		// ACTION_DIAL only opens the dialer with the number filled in, so no call starts without
		// the user.
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + telephone));
		startActivity(intent);
	}

	@OnClick(R.id.ownercircle_introduce_img)
	void clickIntroBtn() {
		// Expanding lifts the line limit and removes the ellipsis. Collapsing restores two lines
		// ending in an ellipsis, so a five-line intro then shows lines one and two followed by an
		// ellipsis.
		if (introCollapsed) {
			expandImg.startAnimation(animation);
			introduceTv.setEllipsize(null);
			introduceTv.setMaxLines(Integer.MAX_VALUE);
			introCollapsed = false;
		} else {
			expandImg.startAnimation(reverseAnimation);
			introduceTv.setEllipsize(TextUtils.TruncateAt.END);
			introduceTv.setMaxLines(2);
			introCollapsed = true;
		}
	}
}
