package com.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.custom.GlideCircleTransform;
import com.custom.GlideRoundTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.obvaren.hnn.R;

/**
 * 调用图片库的工具类
 */
public class ImageLoad {

	/**
	 * This is a lazily created singleton; the no-argument constructor leaves context null.
	 */
	private static ImageLoad mImageLoad = null;

	private Context context;

	/**
	 * This constructor leaves context null, so the instance displayImage overloads that use
	 * context need an instance made with the Context constructor.
	 */
	public ImageLoad() {

	}

	public ImageLoad(Context ctx) {
		context = ctx;
	}

	public static ImageLoad getInstance() {
		if (mImageLoad == null) {
			synchronized (ImageLoad.class) {
				if (mImageLoad == null) {
					mImageLoad = new ImageLoad();
				}
			}
		}
		return mImageLoad;
	}

	/**
	 * 名称 : displayImage 描述 : 调用Picasso 加载图片
	 * 
	 * @param img
	 * @param imgUrl
	 */
	public void displayImage(ImageView img, String imgUrl) {
		// A null or empty URL loads the default mipmap, so the view always shows something.
		RequestCreator p = null;
		if (imgUrl != null && !imgUrl.equals(""))
			p = Picasso.with(context).load(imgUrl);
		else {
			p = Picasso.with(context).load(R.mipmap.ic_acquiescent);
		}
		p.error(R.mipmap.ic_acquiescent).placeholder(R.mipmap.ic_acquiescent).into(img);
	}

	/**
	 * 名称 : displayImage 描述 : 调用Picasso 加载图片
	 * 
	 * @param img
	 * @param imgUrl
	 */
	public void displayImage(Context context, ImageView img, String imgUrl) {
		// This overload uses the Context it is passed and not the field, so it works on the
		// getInstance() singleton.
		RequestCreator p = null;
		if (imgUrl != null && !imgUrl.equals("")) {
			p = Picasso.with(context).load(imgUrl);
		} else {
			p = Picasso.with(context).load(R.mipmap.ic_acquiescent);
		}
		p.error(R.mipmap.ic_acquiescent).placeholder(R.mipmap.ic_acquiescent).into(img);
	}

	/**
	 * 名称 : displayImage 描述 : 调用Picasso 加载图片
	 * 
	 * @param img
	 * @param imgUrl
	 */
	public void displayImage(ImageView img, String imgUrl, int width, int height) {
		RequestCreator p = null;
		if (imgUrl != null && !imgUrl.equals("")) {
			p = Picasso.with(context).load(imgUrl);
		} else {
			p = Picasso.with(context).load(R.mipmap.ic_acquiescent);
		}
		// resize needs positive width and height.
		p.error(R.mipmap.ic_acquiescent).placeholder(R.mipmap.ic_acquiescent).resize(width, height).into(img);
	}

	/**
	 * 名称 : displayImage 描述 : 调用Glide 加载图片
	 * 
	 * @param img
	 * @param imgUrl
	 */
	public static void displayImage(Context outcontext, ImageView img, String imgUrl, int width, int height) {

		// An empty or null URL is left to Glide, and the placeholder or error image is shown.
		Glide.with(outcontext).load(imgUrl).placeholder(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).
				override(width, height).into(img);
	}
	
	/**
	 * 名称 : glideLoader 描述 : 调用Glidee 加载图片
	 * 
	 * @param imv
	 * @param uri
	 */
	public static void glideLoader(Context context, ImageView imv, String uri) {
		Glide.with(context).load(uri).placeholder(R.mipmap.ic_acquiescent)
				.error(R.mipmap.ic_acquiescent).into(imv);
	}
	
	/**
	 * 名称 : glideLoader 描述 : 调用Glidee 加载图片
	 * 
	 * @param imv
	 * @param uri
	 */
	public static void glideLoader(Context context, ImageView imv, String uri, int width, int height) {
		Glide.with(context).load(uri).placeholder(R.mipmap.ic_acquiescent)
				.error(R.mipmap.ic_acquiescent)
				.override(width, height).into(imv);
	}

	/**
	 * 名称 : glideL 描述 : 调用Glidee 加载图片
	 *
	 * @param imv
	 * @param uri
	 */
	public static void glideL(Context context, ImageView imv, String uri) {
		Glide.with(context).load(uri).into(imv);
	}
	
	
	
	/**
	 * 名称 : glideLoader 描述 : 调用Glidee 加载某圆角图片
	 * 
	 * @param imv
	 * @param uri
	 */
	public static void glideLoader(Context context, ImageView imv, String uri , int juAngle) {
		// Values of 180 or more are treated as a full circle; smaller values are passed on as the
		// corner size.
		if(juAngle >= 180){
			Glide.with(context).load(uri).placeholder(R.mipmap.ic_acquiescent)
			.error(R.mipmap.ic_acquiescent)
			.transform(new GlideCircleTransform(context)).into(imv);
		}else{
			Glide.with(context).load(uri).placeholder(R.mipmap.ic_acquiescent)
			.error(R.mipmap.ic_acquiescent)
			.transform(new GlideRoundTransform(context, juAngle)).into(imv);
		}
	}

}
