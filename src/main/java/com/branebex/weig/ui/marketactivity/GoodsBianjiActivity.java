/*
 * Lets the user set a custom price for a goods item before it is listed, in one of two modes
 * chosen by the "type" extra: "bianji" edits an existing store goods, and any other value adds a
 * market goods. onCreate reads the goods object and the list position from the launching intent.
 * initViews then looks up the views, and initData fills them from whichever object that mode
 * loaded, so the extras must be read first. On submit the entered price is checked against the
 * shown suggested retail price, and the result goes out as a broadcast before the screen closes.
 */
package com.branebex.weig.ui.marketactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branebex.weig.R;
import com.branebex.weig.entlty.MarketGoods;
import com.branebex.weig.entlty.StoreGoods;
import com.branebex.weig.util.BitmapCache;
import com.branebex.weig.util.MyApplication;

public class GoodsBianjiActivity extends Activity implements View.OnClickListener{
	private NetworkImageView bianji_iv_pic;
	private TextView bianji_tv_goodsname,bianji_tv_cbj,bianji_tv_scj,bianji_tv_lsj;
	private EditText bianji_et_diy;
	
	private Button bianji_btn_close,bianji_btn_tijiao;
	
	private ImageLoader imageLoader;
    private RequestQueue queue;
    private String type,diy_price,offer_price,is_on_sale;
    /**
     * Position of the goods in the caller's list, echoed back in the broadcast; it is -1 when the
     * extra is absent.
     */
    private int location;
    private Intent intent;
    private StoreGoods goods;
    private MarketGoods marketgoods;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mygoods_bianji);
		//各种实例化
		queue = ((MyApplication) getApplication()).getRequestQueue();
		// The loader fetches through the application-wide request queue and caches bitmaps in a
		// new BitmapCache.
		imageLoader = new ImageLoader(queue,new BitmapCache());
		
		intent = getIntent();
		type = intent.getStringExtra("type");
		
		// is_on_sale is only read in edit mode; in add mode it stays null and is never sent.
		if("bianji".equals(type)){
			goods = (StoreGoods) intent.getSerializableExtra("goods");
			
			is_on_sale = intent.getStringExtra("is_on_sale");
			
			location = intent.getIntExtra("location", -1);
		}else{
			marketgoods = (MarketGoods) intent.getSerializableExtra("marketgoods");
			
			location = intent.getIntExtra("location", -1);
		}
		
		
		//各种方法定义
		initViews();
		
		initData();
		
		initViewPager();
		
		
	}

	/**
	 * 名称：void
	 * 描述：获取各控件的ID的方法
	 * 参数说明：
	 */
	private void initViews() {
		
		bianji_iv_pic = (NetworkImageView) findViewById(R.id.bianji_iv_pic);
		bianji_tv_goodsname = (TextView) findViewById(R.id.bianji_tv_goodsname);
		bianji_tv_cbj = (TextView) findViewById(R.id.bianji_tv_cbj);
		bianji_tv_scj = (TextView) findViewById(R.id.bianji_tv_scj);
		bianji_tv_lsj = (TextView) findViewById(R.id.bianji_tv_lsj);
		bianji_et_diy = (EditText) findViewById(R.id.bianji_et_diy);

		bianji_btn_close = (Button) findViewById(R.id.bianji_btn_close);
		bianji_btn_tijiao = (Button) findViewById(R.id.bianji_btn_tijiao);
	}

	/**
	 * 名称：void
	 * 描述：初始化数据，绑定事件的方法
	 * 参数说明：
	 */
	private void initData() {
		if("bianji".equals(type)){
		
		// The image is loaded only for a non-null, non-empty url. The placeholder and error images
		// are set before setImageUrl so that they apply to that load.
		if(goods.getGoodsinfo().getPic() != null && !goods.getGoodsinfo().getPic().equals("")){
			bianji_iv_pic.setDefaultImageResId(R.drawable.ic_londing);//使用setDefaultImageResId方法设置默认显示的图片
			bianji_iv_pic.setErrorImageResId(R.drawable.ic_londing);//使用setErrorImageResId方法设置如果加载出错时显示的图片
			bianji_iv_pic.setImageUrl(goods.getGoodsinfo().getPic(), imageLoader);
		}
		bianji_tv_goodsname.setText(goods.getGoodsinfo().getName());
		bianji_tv_cbj.setText(goods.getGoodsinfo().getCost_price());
		bianji_tv_scj.setText(goods.getGoodsinfo().getPrice());
		bianji_tv_lsj.setText(goods.getGoodsinfo().getSell_price());
		
		// In edit mode the editable field starts at the stored custom price. In add mode it starts
		// at the sell price, which is also the lowest price accepted on submit.
		bianji_et_diy.setText(goods.getDiy_price());
		
		}else{

			if(marketgoods.getPic() != null && !marketgoods.getPic().equals("")){
				bianji_iv_pic.setDefaultImageResId(R.drawable.ic_londing);//使用setDefaultImageResId方法设置默认显示的图片
				bianji_iv_pic.setErrorImageResId(R.drawable.ic_londing);//使用setErrorImageResId方法设置如果加载出错时显示的图片
				bianji_iv_pic.setImageUrl(marketgoods.getPic(), imageLoader);
			}
			bianji_tv_goodsname.setText(marketgoods.getName());
			bianji_tv_cbj.setText(marketgoods.getCost_price());
			bianji_tv_scj.setText(marketgoods.getPrice());
			bianji_tv_lsj.setText(marketgoods.getSell_price());
			
			bianji_et_diy.setText(marketgoods.getSell_price());
			
		}
		
		bianji_et_diy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Rewriting the same text and then selecting all of its Spannable makes each tap
				// on the field select the whole price, so typing replaces it.
				bianji_et_diy.setText(bianji_et_diy.getText().toString());    
				Spannable content = bianji_et_diy.getText();  
				Selection.selectAll(content);  
			}
		});
		
		bianji_btn_close.setOnClickListener(this);
		bianji_btn_tijiao.setOnClickListener(this);
	}

	private void initViewPager() {
	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bianji_btn_close:
			onBackPressed();
			finish();
			break;
			
		case R.id.bianji_btn_tijiao:
			
			// Empty or non-numeric text is refused with a toast. For example, diy "9.5" against
			// "10" is refused with a toast, while "10" against "10" is accepted.
			diy_price = bianji_et_diy.getText().toString();
			// The minimum is read back from the suggested retail price view, which initData filled
			// from the sell price in both modes. A non-numeric value here also lands in the catch
			// below.
			offer_price = bianji_tv_lsj.getText().toString();
			//judge whether diy_price can be lower than offer_price
			try {
				// The prices are compared as floats, so "10.00" against "10" passes. The break
				// leaves the switch, so nothing is sent and the screen stays open.
				if(Float.parseFloat(diy_price)<Float.parseFloat(offer_price)){
					Toast.makeText(getApplicationContext(), "价格不能低于建议零售价", Toast.LENGTH_LONG).show();
					break;
				}
			} catch (NumberFormatException e) {
				Toast.makeText(getApplicationContext(), "请输入正确的价格", Toast.LENGTH_LONG).show();
				break;
			}
			
			if("bianji".equals(type)){
				goods.setDiy_price(diy_price);
				
				// This local intent shadows the field that holds the launching intent. The updated
				// goods is sent as a serialized extra together with its sale flag and list
				// position.
				Intent intent = new Intent("com.branebex.weig.setGoods");
				
				Bundle bundle = new Bundle(); 
				//系列化传递商品对象 
				bundle.putSerializable("goods", goods); 
				//将绑定到我的intent
				intent.putExtras(bundle);
				intent.putExtra("is_on_sale", is_on_sale);
				intent.putExtra("location", location);
				
				sendBroadcast(intent);
				onBackPressed();
				finish();
				
			}else {
				// Add mode sends only the goods id and the entered price, not the whole goods
				// object.
				Intent intent = new Intent("com.branebex.weig.addGoods");
				
				intent.putExtra("goodsid", marketgoods.getId());
				intent.putExtra("diy_price", diy_price);
				intent.putExtra("location", location);
				
				sendBroadcast(intent);
				onBackPressed();
				finish();
			}
			break;

		default:
			break;
		}
		
	}

}
