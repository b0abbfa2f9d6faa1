/*
 * Client-side gateway to the game-box server: most public methods turn one app action (login,
 * payment orders, comments, mall tasks, trade listings, uploads) into a request and map the reply
 * to a domain result. Synchronous methods put their fields in a JSONObject and send its text
 * through doRequest, which runs Encrypt.encode, gzips the bytes and POSTs them with a token
 * header. They read the returned stream with unzip (gunzip plus Encrypt.decode), or with dorequest
 * (plain text) for the comment and answer lists, then convert the reply with Gson or a parse
 * method. These calls block on the network and on doRequest's retry sleeps, so they belong off the
 * main thread, while the upload and trade-listing methods enqueue Retrofit calls and report
 * through the two callback interfaces. Shared state is the static singleton and its static
 * Context, plus the user id, username, app id and IMEI read from MyApplication's static fields at
 * request time.
 */
package com.taltaria.gamebox.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.BindResult;
import com.taltaria.gamebox.domain.CancelBind;
import com.taltaria.gamebox.domain.CheckBindResult;
import com.taltaria.gamebox.domain.CheckPtbResult;
import com.taltaria.gamebox.domain.CheckResult;
import com.taltaria.gamebox.domain.CommentsResult;
import com.taltaria.gamebox.domain.GiftCode;
import com.taltaria.gamebox.domain.GoldCoinResult;
import com.taltaria.gamebox.domain.MallExchangeResult;
import com.taltaria.gamebox.domain.MallTaskResult;
import com.taltaria.gamebox.domain.PayRecordsResult;
import com.taltaria.gamebox.domain.RealLoginResult;
import com.taltaria.gamebox.domain.RegisterResult;
import com.taltaria.gamebox.domain.ResultCode;
import com.taltaria.gamebox.domain.ResultCode2;
import com.taltaria.gamebox.domain.VIPResult;
import com.taltaria.gamebox.domain.VipStatus;
import com.taltaria.gamebox.domain.WriteCommentResult;
import com.taltaria.gamebox.domain.YzmResult;
import com.taltaria.gamebox.ui.post.MyResult;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.Encrypt;
import com.taltaria.gamebox.util.HttpCom;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MCUtils;
import com.taltaria.gamebox.util.McResponse;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.NewHttpsClient;
import com.taltaria.gamebox.util.Util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no instance fields, so every request method works only from its arguments, the static ctx
 * and MyApplication's static fields.
 */
public class GetDataImpl {

	private static final String TAG = "GetDataImpl";
	/**
	 * Lazily created singleton returned by getInstance; it stays null until the first call.
	 */
	private static GetDataImpl getdataImpl = null;
	/**
	 * Context of the most recently created instance, shared through the class; checkUser,
	 * loginFast and getNewToken read it, so if getInstance was given a null Context those three
	 * pass null on to Util and APPUtil.
	 */
	private static Context ctx;

	/**
	 * Writes the static field, not an instance field, so building a new instance changes the
	 * context seen through every existing reference.
	 */
	private GetDataImpl(Context context) {
		ctx = context;
	}

	/**
	 * A new instance is made only when none exists or the stored context is null; otherwise the
	 * argument is ignored. For example getInstance(a) stores a, a later getInstance(b) returns the
	 * same object with ctx still a, and if the very first call passed null the next call rebuilds
	 * the instance with the new context.
	 */
	public static GetDataImpl getInstance(Context context) {
		if (null == getdataImpl || ctx == null) {
			getdataImpl = new GetDataImpl(context);
		}
		return getdataImpl;
	}

	/**
	 * 对数据进行gzip压缩
	 *
	 * @param str
	 * @return
	 */
	public static byte[] compress(byte[] str) {
		// Returns the gzip form of the whole array, or null after logging when compression throws;
		// doRequest puts this result straight into the request entity.
		try {
			ByteArrayInputStream bytein = new ByteArrayInputStream(str);
			ByteArrayOutputStream byteout = new ByteArrayOutputStream();
			compress(bytein, byteout);

			// The bytes are read after compress(in, out) has finished and closed the gzip stream,
			// so the gzip trailer is included; closing a ByteArrayOutputStream has no effect, so
			// toByteArray still works after that close.
			byte[] outin = byteout.toByteArray();
			byteout.flush();
			byteout.close();
			bytein.close();

			return outin;
		} catch (Exception e) {
			LogUtils.e("网络连接异常");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @param in
	 * @param out
	 * @throws Exception
	 */
	public static void compress(InputStream in, OutputStream out) throws Exception {
		// Copies in 1024-byte chunks until read returns -1. finish writes the gzip trailer and
		// close also closes out, so callers must not need out open afterwards; in is left open for
		// the caller to close.
		GZIPOutputStream gzout = new GZIPOutputStream(out);
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf, 0, buf.length)) != -1) {
			gzout.write(buf, 0, len);
		}
		gzout.finish();
		gzout.close();
	}

	/**
	 * 对数据进行解压并解密
	 *
	 * @param input
	 * @return
	 */
	public static String unzip(InputStream input) {
		// The whole decompressed body is collected in memory, so the reply size bounds memory use.
		// A null input, which doRequest returns after both attempts fail, gives null without
		// touching any stream, and callers then skip parsing.
		try {
			if (input == null) {
				LogUtils.e("没有输入流========");
				return null;
			}

			// Constructing GZIPInputStream reads the gzip header at once, so a body that is not
			// gzip fails right here with an IOException and the method returns null.
			GZIPInputStream gzin = new GZIPInputStream(new BufferedInputStream(input));
			LogUtils.e("文件解压成功");
			ByteArrayOutputStream byteout = new ByteArrayOutputStream();
			byte[] tempBytes = new byte[1024];
			int size = 0;
			// Stops when read returns 0 or -1; closing gzin afterwards also closes input through
			// the buffered wrapper.
			while ((size = gzin.read(tempBytes)) > 0) {
				byteout.write(tempBytes, 0, size);
			}
			gzin.close();
			byteout.close();
			byte[] bt = byteout.toByteArray();
			// new String without a charset uses the platform default, UTF-8 on Android, so the
			// decompressed text is taken in that encoding before Encrypt.decode sees it.
			String source = new String(bt);
			// Callers receive the output of Encrypt.decode, not the raw body; doRequest applies
			// Encrypt.encode on the way out, and every caller of unzip then parses this string as
			// JSON.
			return Encrypt.decode(source);
		} catch (IOException e) {
			LogUtils.e("解压文件异常:" + e.getMessage());
			e.printStackTrace();
			// Only IOException is caught; input is closed here because gzin may never have been
			// built. Exceptions of other types, including any thrown by Encrypt.decode, reach the
			// caller.
			try {
				input.close();
			} catch (IOException ignored) {
			}
		}
		return null;
	}

	/**
	 * 将输入流读取为字符串(不解压)
	 *
	 * @param input
	 * @return
	 */
	public static String dorequest(InputStream input) {
		// Same read loop as unzip but with no gunzip and no Encrypt.decode; getCommentUrl,
		// getSecondCommentUrl and getAnswerList read their replies with it, so those bodies are
		// parsed as plain JSON text even though their requests still go out encoded and gzipped.
		try {
			if (input == null) {
				LogUtils.e("没有输入流========");
				return null;
			}

			BufferedInputStream bimput = new BufferedInputStream(input);
			ByteArrayOutputStream byteout = new ByteArrayOutputStream();
			byte[] tempBytes = new byte[1024];
			int size = 0;
			while ((size = bimput.read(tempBytes)) > 0) {
				byteout.write(tempBytes, 0, size);
			}
			bimput.close();
			byteout.close();
			byte[] bt = byteout.toByteArray();
			// Decoded with the platform default charset; any IOException is printed and yields
			// null.
			return new String(bt);
		} catch (IOException e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * True only when an active network exists, is connected or connecting, and is available; a
	 * missing service, no active network or any exception gives false. The literal connectivity is
	 * the value of Context.CONNECTIVITY_SERVICE, and isAvailable && true is simply isAvailable.
	 */
	public static boolean isNetWorkConneted(Context pars1) {
		try {
			ConnectivityManager localConnectivityManager = (ConnectivityManager) pars1
					.getSystemService("connectivity");
			if (localConnectivityManager != null) {
				NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
				if (localNetworkInfo != null)
					if (localNetworkInfo.isConnectedOrConnecting()) {
						boolean isAvailable = localNetworkInfo.isAvailable();
						return isAvailable && true;
					}
			}
		} catch (Exception localException) {
		}
		return false;
	}

	//////////////// 网络连接//////////////////////////
	/**
	 * 进行网络交互 最多尝试两次，每次失败后等待3秒
	 *
	 * @param url
	 * @param data
	 * @return InputStream
	 */
	public InputStream doRequest(String url, String data) {
		// Returns the live entity stream of the first response with status 200; the caller owns it
		// and must read and close it, which unzip and dorequest do. Null means no HTTP client, in
		// which case it returns at once with no retry or sleep, or no 200 in either attempt.
		HttpClient client = NewHttpsClient.getHttpClient();
		if (client == null) {
			return null;
		}
		HttpPost httppost = new HttpPost(url);
		httppost.setHeader("Content-type", "application/x-www-form-urlencoded");
		Util.getToken(getApplicationByReflect());
		// The token is looked up at each call rather than cached, so whatever Util holds at that
		// moment is sent. getApplicationByReflect can throw NullPointerException, which is not
		// caught here and reaches the request method's caller, since those catch only
		// JSONException.
		httppost.setHeader("token", Util.getToken(getApplicationByReflect()));

		// The body is built once before the loop and reused; ByteArrayEntity is repeatable, so a
		// second attempt resends identical bytes. A null data sends the POST with no body at all.
		if (data != null) {
			byte[] bt = Encrypt.encode(data).getBytes();
			// 进行gzip压缩
			ByteArrayEntity se = new ByteArrayEntity(compress(bt));
			httppost.setEntity(se);
		}
		// Worst case is two executions and two 3-second sleeps, because the sleep also follows the
		// final failure: about 6 seconds plus the client's own timeouts before null comes back.
		int cnttime = 0;
		while (cnttime < 2) {
			try {
				HttpResponse response = null;
				response = client.execute(httppost);
				// Only status 200 counts as success; any other status, such as 404 or 500, is
				// handled like a thrown exception and retried.
				if (response.getStatusLine().getStatusCode() == 200) {
					return response.getEntity().getContent();
				}
				// Draining the unused entity releases the connection back to the client before the
				// next attempt.
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
			} catch (ClientProtocolException e) {
				LogUtils.e("网络连接异常");
				e.printStackTrace();
			} catch (IOException e) {
				LogUtils.e("网络连接异常");
				e.printStackTrace();
			}
			try {
				Thread localThread = Thread.currentThread();
				// sleep is static and always pauses the current thread; an interrupt is only
				// logged and the loop moves on to the next attempt.
				localThread.sleep(3000);
			} catch (InterruptedException e) {
				LogUtils.e("网络连接异常");
				e.printStackTrace();
			}
			++cnttime;
		}

		return null;

	}

	/**
	 * Finds the running Application through
	 * ActivityThread.currentActivityThread().getApplication() by reflection, so no Context
	 * argument is needed. Reflection failures are printed, and both those and a null application
	 * end in NullPointerException.
	 */
	private static Application getApplicationByReflect() {
		try {
			Class<?> activityThread = Class.forName("android.app.ActivityThread");
			Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
			Object app = activityThread.getMethod("getApplication").invoke(thread);
			if (app == null) {
				throw new NullPointerException("u should init first");
			}
			return (Application) app;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		throw new NullPointerException("u should init first");
	}

	// 转码
	public static String decode(String unicodeStr) {
		// Replaces each escape made of a backslash, u or U, and four hex digits with that char,
		// copies everything else unchanged, and returns null for null. Example: the six characters
		// backslash, u, 0, 0, 4, 1 become A, since hex 41 is 65, the code of A.
		if (unicodeStr == null) {
			return null;
		}
		StringBuffer retBuf = new StringBuffer();
		int maxLoop = unicodeStr.length();
		for (int i = 0; i < maxLoop; i++) {
			if (unicodeStr.charAt(i) == '\\') {
				// i < maxLoop - 5 guarantees four characters after the u: in a 6-char string only
				// i = 0 qualifies. A shorter tail, such as a backslash, u and two digits at the
				// end, is copied as is.
				if ((i < maxLoop - 5) && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr.charAt(i + 1) == 'U')))
					try {
						// parseInt accepts hex digits in either case; i += 5 plus the loop's own
						// i++ skips the whole six-char escape.
						retBuf.append((char) Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16));
						i += 5;
					} catch (NumberFormatException localNumberFormatException) {
						// On bad hex digits only the backslash is appended here; the loop then
						// copies the u and the following characters one by one, so the text stays
						// as it was.
						retBuf.append(unicodeStr.charAt(i));
					}
				else {
					retBuf.append(unicodeStr.charAt(i));
				}
			} else {
				retBuf.append(unicodeStr.charAt(i));
			}
		}
		return retBuf.toString();
	}

	// 上传图片

	/**
	 * 响应回调函数
	 *
	 */
	public interface headPortraitLoadCallback {
		/**
		 * success receives field c of the upload reply and failure receives a message; callers
		 * cannot tell a transport error from an unreadable reply, because both arrive as the same
		 * fixed text.
		 */
		void success(String dataStr);

		void failure(String dataStr);
	}

	/**
	 * Uploads one image as the form field "personal_image", together with the user id as a text
	 * part with no media type. The call is asynchronous. On success the callback gets field "c" of
	 * the reply. A null body, a reply that cannot be parsed or one without "c" goes to failure.
	 */
	public void uploadPortrait(File files, final headPortraitLoadCallback callback) {

		// 图片以二进制格式写入
		RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), files);
		// 文件被包装成表单的对象
		MultipartBody.Part part = MultipartBody.Part.createFormData("personal_image", files.getName(), requestBody);
		// The user id goes as a separate text part with no content type, read from MyApplication
		// at call time, so it is whatever that field holds when the upload starts.
		RequestBody uid = RequestBody.create(null, MyApplication.id); // 用户id

		Call<String> call = API.Retrofit().uploadImage3(uid, part);
		call.enqueue(new Callback<String>() { // 使用了Call返回的接口访问对象使用了异步请求(请求在线程中 获取响应值回调方法在主线程工作)
					// 请求成功
					@Override
					public void onResponse(Call<String> call, Response<String> response1) {

						// Retrofit leaves body() null for non-2xx responses, so an HTTP error
						// status ends here as failure, while onFailure covers transport errors.
						String result = response1.body();
						LogUtils.e("上传头像回传我这个：" + result);
						if (result == null) {
							callback.failure("请求失败");
							return;
						}
						try {

							JSONObject resultjson = new JSONObject(result);
							// c 返回的图片地址

							String user_img_url = resultjson.getString("c");
							callback.success(user_img_url);
						} catch (JSONException e) {
							e.printStackTrace();
							callback.failure("请求失败");
						}
					}

					// 请求失败

					@Override
					public void onFailure(Call<String> call, Throwable arg1) {

						callback.failure("请求失败");
					}
				});

	}

	/**
	 * 查询平台币，返回 data 字段，为空时返回 "0"
	 */
	public String getTTB(String data) {
		// The caller supplies the complete request JSON as data. Null comes back when no reply
		// arrives or the reply is not JSON; getString turns a number into text, so {"data":12}
		// gives 12, while a missing or null data gives 0.
		InputStream input = doRequest(HttpUrl.search_ptb_url, data);

		String ptbgold = null;

		try {

			String result = unzip(input);

			if (result != null) {

				JSONObject jsonObject = new JSONObject(result);
				ptbgold = jsonObject.isNull("data") ? "0" : jsonObject.getString("data");
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return ptbgold;

	}

	/**
	 * 查询(0充值信息  1 消费信息 其他 领取代金卷信息)
	 *
	 * @param id
	 * @param c
	 * @param max_id 页码
	 * @param b      查询类型
	 * @return
	 */
	public PayRecordsResult searchPtbOrder(String id, String c, int max_id, int b) {
		// b picks the endpoint: 0 sends to HttpUrl.ptb_record_url, 1 to ptb_gameRecord_url (the
		// URL getGamePayRecords uses), and any other value, such as 2 or -1, to
		// GET_VOUCHER_RECORD. Null means no reply or invalid JSON; otherwise
		// PayRecordsResult.parseJson fills the result.
		PayRecordsResult result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			String type;
			jsonObject.put("d", id);
			jsonObject.put("c", c);
			jsonObject.put("pagecode", max_id);

			if (b == 0)
				type = HttpUrl.ptb_record_url;
			else if (b == 1)
				type = HttpUrl.ptb_gameRecord_url;
			else
				type = HttpUrl.GET_VOUCHER_RECORD;
			// Logs the plain request JSON before doRequest encodes it.
			LogUtils.e("url:" + type + "\n" + jsonObject.toString());
			String resultData = unzip(doRequest(type, jsonObject.toString()));

			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new PayRecordsResult();
				result.parseJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 卖平台币交易投诉
	 */
	public void SubmitComplaint(String device, String gid, String token, String description, String contact,
			String question, String gamename, String[] files, final dealSellCallback callback) {

		MultipartBody.Part[] parts = new MultipartBody.Part[files.length];

		// Asynchronous. A null response body reports failure. Otherwise the reply must have fields
		// "a", "b" and "c"; if any of them is missing, failure is reported.
		Call<String> call = API.Retrofit().SubmitComplaintForm(device, gid, description, contact, question,
				gamename, MyApplication.id, token, files);

		// The user id from MyApplication is inserted between gamename and token when the form call
		// is built, and files reach the Retrofit method as the given path strings.
		call.enqueue(new Callback<String>() { // 使用了Call返回的接口访问对象使用了异步请求(请求在线程中
												// 获取响应值回调方法在主线程工作)
			public void onResponse(Call<String> call, Response<String> response1) {
				String result = response1.body();
				if (result == null) {
					callback.failure("请求失败");
					return;
				}

				try {
					JSONObject resultjson = new JSONObject(result);

					ABCResult abcresult = new ABCResult();

					abcresult.setA(resultjson.getString("a"));
					abcresult.setB(resultjson.getString("b"));
					abcresult.setC(resultjson.getString("c"));
					callback.success(abcresult);
				} catch (JSONException e) {
					e.printStackTrace();
					callback.failure("请求失败");
				}

			}

			// Transport errors are logged at debug level and then reported with the same fixed
			// message as an unreadable reply.
			public void onFailure(Call<String> call, Throwable arg1) {
				LogUtils.d(arg1.toString());
				callback.failure("请求失败");

			}
		});

	}

	/**
	 * 代金券领取接口
	 */
	public ABCResult ReceiveDjq(String code) {

		// Built from MyApplication.username and the given code. Null comes back when no reply
		// arrives or a JSONException occurs, which is swallowed without any trace; otherwise Gson
		// fills ABCResult from the reply.
		ABCResult abcresult = null;

		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("username", MyApplication.username);
			jsonObject.put("cid", code);

			Log.i("cid", code + "");
			Log.i("username", MyApplication.username + "");

			String resultData = unzip(doRequest(HttpUrl.Receive_Coupon, jsonObject.toString()));

			if (resultData != null) {
				// Parsing into JSONObject first rejects a reply that is not a JSON object with
				// JSONException before Gson sees it; Gson then reads the re-serialised text. The
				// other Gson-based methods here follow the same pattern.
				JSONObject object = new JSONObject(resultData);
				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();
				abcresult = gson.fromJson(object.toString(), ABCResult.class);
			}
		} catch (JSONException e) {
		}

		return abcresult;

	}

	/**
	 * 查询游戏消费记录
	 *
	 * @param id
	 * @param c
	 * @param max_id 页码
	 * @return
	 */
	public PayRecordsResult getGamePayRecords(String id, String c, int max_id) {
		// Same request as searchPtbOrder with b = 1, including the page number under pagecode and
		// a null result on failure.
		PayRecordsResult result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("d", id);
			jsonObject.put("c", c);
			jsonObject.put("pagecode", max_id);
			String resultData = unzip(doRequest(HttpUrl.ptb_gameRecord_url, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new PayRecordsResult();
				result.parseJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 支付宝支付
	 *
	 * @param cpsId
	 * @param bgmoney
	 * @param username
	 * @param char_id
	 * @param yinghuaId
	 * @param yht
	 */
	public ResultCode alipayServer(String cpsId, double bgmoney, String username, String char_id, String yinghuaId,
			String yht) {

		// Keys are single letters; bgmoney goes in as a JSON number and j is always
		// MyApplication.appId. The reply is read by ResultCode.parseAlipayJson, and no reply or
		// invalid JSON returns null.
		ResultCode result = null;
		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("z", cpsId);
			jsonObject.put("b", bgmoney);
			jsonObject.put("c", username);
			jsonObject.put("x", char_id);
			jsonObject.put("j", MyApplication.appId);
			jsonObject.put("h", yinghuaId);
			jsonObject.put("k", yht);
			String resultData = unzip(doRequest(HttpUrl.alipay_url, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new ResultCode();
				result.parseAlipayJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 支付宝vip充值
	 *
	 * @param cpsId
	 * @param bgmoney
	 * @param username
	 * @param yht
	 * @param char_id
	 * @param appId
	 * @param yinghuaId
	 * @param popurltype
	 */
	public ResultCode alipayVip(String cpsId, String bgmoney, String username, String yht, String char_id,
			String appId, String yinghuaId, String popurltype) {

		// Differs from alipayServer: the amount is a string, the app id comes from the caller, os
		// is fixed at 1 and pr carries popurltype, so the two requests are not interchangeable.
		ResultCode result = null;
		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("z", cpsId);
			jsonObject.put("b", bgmoney);
			jsonObject.put("c", username);
			jsonObject.put("os", "1");
			jsonObject.put("h", yinghuaId);
			jsonObject.put("x", char_id);
			jsonObject.put("j", appId);
			jsonObject.put("k", yht);
			jsonObject.put("pr", popurltype);
			String resultData = unzip(doRequest(HttpUrl.aliViPpay_url, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new ResultCode();
				result.parseAlipayJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @param cpsId
	 * @param bgmoney
	 * @param username
	 * @param agent_id
	 * @param char_id
	 * @param yht
	 * @param androidtype
	 * @param androidtype2
	 * @param ydId
	 * @param shid
	 * @param fcallbackurl
	 * @param p
	 * @return
	 */
	public ResultCode chargeJZ(String cpsId, double bgmoney, String username, String agent_id, String char_id,
			String yht, String androidtype, String androidtype2, String ydId, String shid, String fcallbackurl,
			String p) {

		// Key meanings differ from the Alipay calls: h carries yht, y carries shid, f the agent
		// id, l and n the two further ids, plus a fcallbackurl field. Parsed with parseAlipayJson,
		// with null when nothing usable comes back.
		ResultCode result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("z", cpsId);
			jsonObject.put("b", bgmoney);
			jsonObject.put("c", username);
			jsonObject.put("f", agent_id);
			jsonObject.put("x", char_id);
			jsonObject.put("y", shid);
			jsonObject.put("h", yht);
			jsonObject.put("j", androidtype);
			jsonObject.put("k", androidtype2);
			jsonObject.put("l", ydId);
			jsonObject.put("n", p);
			jsonObject.put("fcallbackurl", fcallbackurl);

			String resultData = unzip(doRequest(HttpUrl.JZpay_url, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new ResultCode();
				result.parseAlipayJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 微信支付
	 *
	 * @param cpsId
	 * @param bgmoney
	 * @param username
	 * @param char_id
	 * @param yht
	 * @param popurltype
	 */
	public ResultCode weChatServer(String cpsId, double bgmoney, String username, String char_id, String yht,
			String popurltype) {

		// Unlike the other payment calls, char_id goes under e, l carries popurltype, and the
		// reply is read by ResultCode.parseWXJson.
		ResultCode result = null;
		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("z", cpsId);
			jsonObject.put("b", bgmoney);
			jsonObject.put("c", username);
			jsonObject.put("e", char_id);
			jsonObject.put("j", MyApplication.appId);
			jsonObject.put("k", yht);
			jsonObject.put("l", popurltype);

			String resultData = unzip(doRequest(HttpUrl.wxpay_url, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new ResultCode();
				result.parseWXJson(json);
			}
		} catch (JSONException e) {
			LogUtils.e("微信支付数据jiexi异常");
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 微信vip充值
	 *
	 * @param cpsId
	 * @param bgmoney
	 * @param username
	 * @param yht
	 * @param char_id
	 * @param appId
	 * @param yinghuaId
	 * @param popurltype
	 */
	public ResultCode wechatVip(String cpsId, String bgmoney, String username, String yht, String char_id,
			String appId, String yinghuaId, String popurltype) {

		// Same field layout as alipayVip, sent to the WeChat VIP URL; its reply is still read with
		// parseAlipayJson.
		ResultCode result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("z", cpsId);
			jsonObject.put("b", bgmoney);
			jsonObject.put("c", username);
			jsonObject.put("os", "1");
			jsonObject.put("x", char_id);
			jsonObject.put("h", yinghuaId);
			jsonObject.put("j", appId);
			jsonObject.put("k", yht);
			jsonObject.put("pr", popurltype);

			// Logs the request fields, username included, before sending.
			LogUtils.e(
					"微信充值VIP请求参数h:" + yinghuaId + "-b:" + bgmoney + "-c:" + username + "-j:" + appId + "-K:" + yht + "username="
							+ username);
			String resultData = unzip(doRequest(HttpUrl.wxvippay_url, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new ResultCode();
				result.parseAlipayJson(json);
			}
		} catch (JSONException e) {
			LogUtils.e("微信支付数据解析异常");
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取赚积分任务列表
	 *
	 * @param uid
	 * @return
	 */
	public MallTaskResult getMallMakeScoreUrl(String uid) {
		// Starts from an empty MallTaskResult, so the caller gets a non-null object even when the
		// request fails; it is replaced only when a JSON reply arrives. A JsonSyntaxException from
		// Gson, thrown when field types do not match, is not among the caught exceptions and
		// propagates.
		MallTaskResult taskresult = new MallTaskResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("uid", uid);
			jsonobject.put("appid", MyApplication.appId);
			String result = unzip(doRequest(HttpUrl.get_make_score__url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				taskresult = gson.fromJson(resultjsonobject.toString(), MallTaskResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return taskresult;
	}

	/**
	 * 接取活动任务
	 *
	 * @param tid
	 */
	public ResultCode mallgetTaskUrl(String tid) {

		// Like getMallMakeScoreUrl it never returns null; the reply is read by
		// ResultCode.parseGetMallJson rather than by Gson.
		ResultCode mallgetTaskResult = new ResultCode();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("tid", tid);
			jsonobject.put("appid", MyApplication.appId);
			String result = unzip(doRequest(HttpUrl.mall_gettask_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				Gson gson = new Gson();

				mallgetTaskResult = new ResultCode();
				mallgetTaskResult.parseGetMallJson(resultjsonobject);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mallgetTaskResult;

	}

	/**
	 * 商城兑换列表
	 *
	 * @param type
	 * @param pagecode
	 */
	public MallExchangeResult getMallListUrl(String type, int pagecode) {

		// Returns an empty MallExchangeResult when the request fails; type and pagecode select the
		// list and page, with pagecode sent as a JSON number.
		MallExchangeResult mallExchangeResult = new MallExchangeResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("type", type);
			jsonobject.put("pagecode", pagecode);
			String result = unzip(doRequest(HttpUrl.get_mall_list_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);
				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				mallExchangeResult = gson.fromJson(resultjsonobject.toString(), MallExchangeResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mallExchangeResult;

	}

	/**
	 * 兑换礼包
	 *
	 * @param gid
	 * @param uid
	 */
	public ABCResult getExchageGiftUrl(String gid, String uid) {

		// An empty ABCResult is returned unless the server answered with a JSON object.
		ABCResult abcresult = new ABCResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("gid", gid);
			jsonobject.put("uid", uid);
			String result = unzip(doRequest(HttpUrl.get_mall_dogift_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abcresult = gson.fromJson(resultjsonobject.toString(), ABCResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return abcresult;

	}

	/**
	 * 评论列表
	 */

	public CommentsResult getCommentUrl(String gid, int pagecode) {

		// Reads the reply with dorequest, not unzip, so this endpoint's body is taken as plain
		// text with no gunzip or Encrypt.decode, even though the request itself is still encoded
		// and gzipped by doRequest.
		CommentsResult commentsResult = new CommentsResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("gid", gid);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("username", MyApplication.username);
			jsonobject.put("pagecode", pagecode);

			String result = dorequest(doRequest(HttpUrl.get_gamedetailcomments_url, jsonobject.toString()));

			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				commentsResult = gson.fromJson(resultjsonobject.toString(), CommentsResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return commentsResult;

	}

	/**
	 * 获取更多评论
	 */

	public CommentsResult getSecondCommentUrl(int pagecode, String gid, String commentsid) {

		// Same path as getCommentUrl with comments_id added; getAnswerList uses this same URL with
		// type1 set to 5.
		CommentsResult commentsResult = new CommentsResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("gid", gid);
			jsonobject.put("pagecode", pagecode);
			jsonobject.put("comments_id", commentsid);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("username", MyApplication.username);

			String result = dorequest(doRequest(HttpUrl.get_Segamedetailcomments_url, jsonobject.toString()));

			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				commentsResult = gson.fromJson(resultjsonobject.toString(), CommentsResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return commentsResult;

	}

	/**
	 * 点赞评论
	 *
	 * @param gid
	 * @param comments_id
	 */
	public ABResult likeCommentUrl(String gid, String comments_id) {

		// Only the current user's id, app id and username are added to gid and comments_id; an
		// empty ABResult comes back when the request fails.
		ABResult abResult = new ABResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("gid", gid);
			jsonobject.put("comments_id", comments_id);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("username", MyApplication.username);
			String result = unzip(doRequest(HttpUrl.get_likegamedetailcomments_url, jsonobject.toString()));

			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abResult = gson.fromJson(resultjsonobject.toString(), ABResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return abResult;

	}

	/**
	 * 点赞评论
	 *
	 * @param gid
	 * @param comments_id
	 */
	public ABResult likeCommentUrl(boolean serice, String gid, String comments_id) {

		ABResult abResult = new ABResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("gid", gid);
			jsonobject.put("comments_id", comments_id);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("username", MyApplication.username);
			String result = unzip(doRequest(HttpUrl.get_likegamedetailcomments_url, jsonobject.toString()));

			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abResult = gson.fromJson(resultjsonobject.toString(), ABResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return abResult;

	}

	/**
	 * 发表评论
	 *
	 * @param gid
	 * @param pid
	 * @param contents
	 */
	public WriteCommentResult sendCommentUrl(boolean serice, String gid, String pid, String contents) {

		// Sends the text under contents, plural, with edition fixed at 0; the H5 variant and the
		// question methods use content instead, so the key must match the endpoint.
		WriteCommentResult abResult = new WriteCommentResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("gid", gid);
			jsonobject.put("pid", pid);
			jsonobject.put("contents", contents);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("username", MyApplication.username);
			jsonobject.put("edition", "0");
			String encrypt = unzip(doRequest(HttpUrl.send_gamedetailcomments_url, jsonobject.toString()));

			if (encrypt != null) {
				// Logs the decoded reply before parsing it.
				LogUtils.e(encrypt);
				JSONObject resultjsonobject = new JSONObject(encrypt);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abResult = gson.fromJson(resultjsonobject.toString(), WriteCommentResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return abResult;

	}

	/**
	 * 发表H5评论
	 *
	 * @param gid
	 * @param pid
	 * @param contents
	 */
	public WriteCommentResult H5sendCommentUrl(boolean serice, String gid, String pid, String contents) {

		// serice picks edition 3 when true and 0 when false; type1 is sent as the number 1,
		// whereas the question methods send type1 as the string 5.
		WriteCommentResult abResult = new WriteCommentResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("gid", gid);
			jsonobject.put("pid", pid);
			jsonobject.put("content", contents);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("username", MyApplication.username);
			jsonobject.put("type1", 1);
			if (serice) {
				jsonobject.put("edition", "3");
			} else {
				jsonobject.put("edition", "0");
			}
			String encrypt = unzip(doRequest(HttpUrl.send_h5gamedetailcomment_url, jsonobject.toString()));

			if (encrypt != null) {
				LogUtils.e(encrypt);
				JSONObject resultjsonobject = new JSONObject(encrypt);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abResult = gson.fromJson(resultjsonobject.toString(), WriteCommentResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return abResult;

	}

	/**
	 * 获取积分
	 *
	 * @param uid
	 */
	public ABCResult getScoreUrl(String uid) {

		// Returns an empty ABCResult rather than null when the request or JSON parsing fails.
		ABCResult abcresult = new ABCResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("uid", uid);
			String result = unzip(doRequest(HttpUrl.get_mall_score_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abcresult = gson.fromJson(resultjsonobject.toString(), ABCResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return abcresult;

	}

	/**
	 * 获取金币
	 */
	public GoldCoinResult getCoinUrl() {

		// All three identifiers come from MyApplication, so the call reports for whoever is logged
		// in when it runs.
		GoldCoinResult goldcoinresult = new GoldCoinResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("username", MyApplication.username);
			String result = unzip(doRequest(HttpUrl.get_mall_coin_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				goldcoinresult = gson.fromJson(resultjsonobject.toString(), GoldCoinResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return goldcoinresult;

	}

	/**
	 * 金币兑换成代金卷
	 *
	 * @param number
	 * @param djq
	 * @param gid
	 */
	public ABResult getexchangeCoinUrl(String number, String djq, String gid) {

		// Synchronous twin of gold2Voucher: same URL and the same six fields, but sent through
		// doRequest and returned directly.
		ABResult abResult = new ABResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("username", MyApplication.username);
			jsonobject.put("number", number);
			jsonobject.put("djq", djq);
			jsonobject.put("gid", gid);
			String result = unzip(doRequest(HttpUrl.get_exchange_coin_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abResult = gson.fromJson(resultjsonobject.toString(), ABResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return abResult;

	}

	/**
	 * 提交收货地址
	 *
	 * @param uid
	 * @param gid
	 * @param rn      收件人
	 * @param tel     电话
	 * @param address 收件地址
	 */
	public ABCResult putAddressUrl(String uid, String gid, String rn, String tel, String address) {

		// The gid argument is sent under the key lid, and rn under realname.
		ABCResult abcresult = new ABCResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("uid", uid);
			jsonobject.put("lid", gid);
			jsonobject.put("realname", rn);
			jsonobject.put("tel", tel);
			jsonobject.put("address", address);
			String result = unzip(doRequest(HttpUrl.put_address__url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abcresult = gson.fromJson(resultjsonobject.toString(), ABCResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return abcresult;

	}

	/**
	 * 短信验证码登录
	 *
	 * @param phone 手机号
	 * @param sms   短信验证码
	 * @param pid
	 */
	public RealLoginResult requestSmsLoginUrl(String phone, String sms, String pid) {

		// Sends no appid, unlike the password login; imei comes from MyApplication. An empty
		// RealLoginResult is returned when the request fails.
		RealLoginResult loginResult = new RealLoginResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("phone", phone);
			jsonobject.put("sms", sms);
			jsonobject.put("imei", MyApplication.imei);
			jsonobject.put("pid", pid);

			String result = unzip(doRequest(HttpUrl.login_sms_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				loginResult = gson.fromJson(resultjsonobject.toString(), RealLoginResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return loginResult;

	}

	/**
	 * 账号密码登录
	 *
	 * @param userrname
	 * @param password
	 * @param pid
	 */
	public RealLoginResult requestLoginUrl(String userrname, String password, String pid) {

		// versionCode is the integer 1 here, while the trade order methods send 1061.
		RealLoginResult loginResult = new RealLoginResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("username", userrname);
			jsonobject.put("password", password);
			jsonobject.put("imei", MyApplication.imei);
			jsonobject.put("pid", pid);
			jsonobject.put("versionCode", 1);
			String result = unzip(doRequest(HttpUrl.login_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				loginResult = gson.fromJson(resultjsonobject.toString(), RealLoginResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return loginResult;

	}

	/**
	 * 普通账号注册
	 *
	 * @param username
	 * @param password
	 * @param pid
	 */
	public RegisterResult requestNormalRegisterUrl(String username, String password, String pid) {

		// The username goes under user_login, not username.
		RegisterResult registerresult = new RegisterResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("pid", pid);
			jsonobject.put("user_login", username);
			jsonobject.put("password", password);
			jsonobject.put("imei", MyApplication.imei);

			String result = unzip(doRequest(HttpUrl.normal_register_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				registerresult = gson.fromJson(resultjsonobject.toString(), RegisterResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return registerresult;

	}

	/**
	 * 忘记密码
	 *
	 * @param phone    手机号
	 * @param yzm      验证码
	 * @param pwd      密码
	 * @param password 确认密码
	 * @param pid
	 */
	public YzmResult requestForgetPwdUrl(String phone, String yzm, String pwd, String password, String pid) {

		// pwd is sent as password and the password argument as repassword, so swapping the
		// arguments swaps the two fields.
		YzmResult yzmresult = new YzmResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("phone", phone);
			jsonobject.put("password", pwd);
			jsonobject.put("repassword", password);
			jsonobject.put("yzm", yzm);
			jsonobject.put("pid", pid);

			String result = unzip(doRequest(HttpUrl.forgetpwd_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				yzmresult = gson.fromJson(resultjsonobject.toString(), YzmResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return yzmresult;

	}

	/**
	 * 手机号注册
	 *
	 * @param phone 手机号
	 * @param yzm   短信验证码
	 * @param pwd   密码
	 * @param cpsId 渠道号
	 */
	public YzmResult requestPhoneResgisterUrl(String phone, String yzm, String pwd, String cpsId) {

		// cpsId is sent under that name together with MyApplication's app id and imei; an empty
		// YzmResult is returned on failure.
		YzmResult yzmresult = new YzmResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("phone", phone);
			jsonobject.put("password", pwd);
			jsonobject.put("yzm", yzm);
			jsonobject.put("cpsId", cpsId);
			jsonobject.put("imei", MyApplication.imei);

			String result = unzip(doRequest(HttpUrl.phone_register_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				yzmresult = gson.fromJson(resultjsonobject.toString(), YzmResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return yzmresult;

	}

	/**
	 * 获取用户信息
	 *
	 * @param tagusername
	 * @param pid
	 */
	public MyResult requestUserUrl(String tagusername, String pid) {

		// tagusername names the user whose information is requested; an empty MyResult comes back
		// when nothing usable arrives.
		MyResult myResult = new MyResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("pid", pid);
			jsonobject.put("tagusername", tagusername);
			jsonobject.put("imei", MyApplication.imei);
			String result = unzip(doRequest(HttpUrl.get_information_my, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				myResult = gson.fromJson(resultjsonobject.toString(), MyResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return myResult;

	}

	/**
	 * 获取礼包
	 *
	 * @param cid
	 * @param uid
	 */
	public GiftCode getCodeUrl(String cid, String uid, boolean serice) {

		// cid and uid identify the gift and the user; the reply is mapped to GiftCode, or an empty
		// GiftCode is returned on failure.
		GiftCode getcode = new GiftCode();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("cid", cid);
			jsonobject.put("uid", uid);
			jsonobject.put("edition", "0");

			String result = unzip(doRequest(HttpUrl.getCode, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				getcode = gson.fromJson(resultjsonobject.toString(), GiftCode.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return getcode;

	}

	/**
	 * 领取金币
	 *
	 * @param mid
	 * @param money
	 * @return
	 */
	public String getCoinAddPrize(String mid, String money) {
		// Starts as an empty string but is overwritten with unzip's output, so a failed request
		// returns null, not the empty string; the empty string survives only if building the JSON
		// throws. The decoded reply is returned raw, without parsing.
		String result = "";
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("id", mid);
			jsonobject.put("username", MyApplication.username);
			jsonobject.put("count", money);
			result = unzip(doRequest(HttpUrl.get_coin_add_prize, jsonobject.toString()));
		} catch (JSONException e) {
		}

		return result;

	}

	/**
	 * 绑定手机号
	 *
	 * @param uid
	 * @param phone_num
	 * @param yzm       验证码
	 */
	public BindResult getBindingUrl(String uid, String phone_num, String yzm) {

		// Sends the code as yzm with the target phone; an empty BindResult is returned on failure.
		BindResult bindingresult = new BindResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("uid", uid);
			jsonobject.put("phone", phone_num);
			jsonobject.put("yzm", yzm);

			String result = unzip(doRequest(HttpUrl.getBinding, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				bindingresult = gson.fromJson(resultjsonobject.toString(), BindResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return bindingresult;

	}

	/**
	 * 查询实名认证
	 *
	 * @param uid
	 */


	public CheckResult getAuthentication(String uid) {

		// Sends only uid; an empty CheckResult comes back when the request fails.
		CheckResult checkResult = new CheckResult();

		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("uid", uid);
			String result = unzip(doRequest(HttpUrl.getAuthentication, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);
				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();
				checkResult = gson.fromJson(resultjsonobject.toString(), CheckResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}


		return checkResult;

	}

	/**
	 * Request keys are i, id and r for at, name and cart; the decoded reply is logged before
	 * parsing, and an empty CheckResult is returned on failure.
	 */
	public CheckResult setAuthentication(String at, String name, String cart) {


		CheckResult checkResult = new CheckResult();

		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("i", at);
			jsonobject.put("id", name);
			jsonobject.put("r", cart);

			String result = unzip(doRequest(HttpUrl.setAuthentication, jsonobject.toString()));

			if (result != null) {
				LogUtils.e(result);
				JSONObject resultjsonobject = new JSONObject(result);
				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();
				checkResult = gson.fromJson(resultjsonobject.toString(), CheckResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return checkResult;

	}

	/**
	 * 修改昵称
	 *
	 * @param uid
	 * @param name
	 */
	public YzmResult getChangeNameUrl(String uid, String name) {

		// Unlike most methods here, failure yields null rather than an empty YzmResult: both the
		// no-reply and the JSONException paths return null, so callers must check for null.
		YzmResult bindingresult = new YzmResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("uid", uid);
			jsonobject.put("name", name);
			String result = unzip(doRequest(HttpUrl.get_changename_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				bindingresult = gson.fromJson(resultjsonobject.toString(), YzmResult.class);

				return bindingresult;

			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return null;

	}

	/**
	 * 判断vip
	 *
	 * @param uid
	 * @param username
	 */
	public VIPResult getCheckIsVip(String uid, String username) {

		// Returns an empty VIPResult, not null, when the request fails.
		VIPResult bindingresult = new VIPResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("uid", uid);
			jsonobject.put("username", username);
			String result = unzip(doRequest(HttpUrl.get_checkIsVip_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				bindingresult = gson.fromJson(resultjsonobject.toString(), VIPResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return bindingresult;

	}

	/**
	 * Vip 获取金币
	 *
	 * @param name 用户名
	 */
	public CheckPtbResult getptbGold(String name) {

		// Sends only the username; CheckPtbResult is empty on failure.
		CheckPtbResult bindingresult = new CheckPtbResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("username", name);
			String result = unzip(doRequest(HttpUrl.get_getptb_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				bindingresult = gson.fromJson(resultjsonobject.toString(), CheckPtbResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return bindingresult;

	}

	/**
	 * 修改用户密码
	 *
	 * @param oldpass
	 * @param newpass
	 * @param uid
	 */
	public YzmResult setPassUrl(String oldpass, String newpass, String uid) {

		// Like getChangeNameUrl, returns null on no reply or bad JSON; old and new passwords go
		// under oldPass and newPass.
		YzmResult bindingresult = new YzmResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("uid", uid);
			jsonobject.put("oldPass", oldpass);
			jsonobject.put("newPass", newpass);
			String result = unzip(doRequest(HttpUrl.set_pass_url, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				bindingresult = gson.fromJson(resultjsonobject.toString(), YzmResult.class);

				return bindingresult;

			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return null;

	}

	/**
	 * 查询手机绑定状态，a 为 "-1" 时返回 null
	 */
	public CheckBindResult getcheckBindingUrl() {

		CheckBindResult bindingresult = new CheckBindResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("uid", MyApplication.id);

			String result = unzip(doRequest(HttpUrl.getcheckBinding, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);
				// get throws JSONException when a is absent, which also returns null. equals
				// compares against the String -1, so only a string value matches: a reply with a
				// as the text -1 gives null, while a numeric -1 goes on to Gson.
				if (resultjsonobject.get("a").equals("-1")) {
					return null;
				}
				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				bindingresult = gson.fromJson(resultjsonobject.toString(), CheckBindResult.class);

				return bindingresult;

			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return null;

	}

	/**
	 * 解绑
	 *
	 * @param cod 验证码
	 */
	public CancelBind getcancelBindingUrl(String cod) {

		// Sends the current user's id with the code; an empty CancelBind is returned on failure.
		CancelBind bindingresult = new CancelBind();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("yzm", cod);

			String result = unzip(doRequest(HttpUrl.getchangeBinding, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				bindingresult = gson.fromJson(resultjsonobject.toString(), CancelBind.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return bindingresult;

	}

	/**
	 * 交易支付宝下单
	 */
	public ResultCode OfficialDeal(String appopenid, String apiopenid, String username, String useropenid,
			String random1, String random2, String activity, String subscription) {

		// pay_cate tran, os android and versionCode 1061 are fixed, and pid is the agent id from
		// APPUtil. This Alipay order carries no j field, whereas OfficialWXDeal adds j with the
		// app id.
		ResultCode result = null;
		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("z", appopenid);
			jsonObject.put("b", apiopenid);
			jsonObject.put("c", username);
			jsonObject.put("x", useropenid);
			jsonObject.put("k", random1);
			jsonObject.put("l", random2);
			jsonObject.put("y", activity);
			jsonObject.put("tt", subscription);
			jsonObject.put("pay_cate", "tran");
			jsonObject.put("os", "android");
			jsonObject.put("pid", APPUtil.getAgentId(MyApplication.getContext()));
			jsonObject.put("versionCode", 1061);
			String resultData = unzip(doRequest(HttpUrl.AND_DEAL_Alipay, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new ResultCode();
				result.parseAlipayJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 交易微信下单
	 */
	public ResultCode OfficialWXDeal(String appopenid, String apiopenid, String username, String useropenid,
			String random1, String random2, String activity, String subscription) {

		ResultCode result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("z", appopenid);
			jsonObject.put("b", apiopenid);
			jsonObject.put("c", username);
			jsonObject.put("j", MyApplication.appId);// appid
			jsonObject.put("x", useropenid);
			jsonObject.put("k", random1);
			jsonObject.put("l", random2);
			jsonObject.put("y", activity);
			jsonObject.put("tt", subscription);
			jsonObject.put("pay_cate", "tran");
			jsonObject.put("os", "android");
			jsonObject.put("pid", APPUtil.getAgentId(MyApplication.getContext()));
			jsonObject.put("versionCode", 1061);
			String resultData = unzip(doRequest(HttpUrl.AND_DEAL_WXPAY, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new ResultCode();
				result.parseAlipayJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Builds the same request to the same URL as OfficialWXDeal; only the result type differs,
	 * ResultCode2 instead of ResultCode.
	 */
	public ResultCode2 OfficialWXDeal2(String appopenid, String apiopenid, String username, String useropenid,
			String random1, String random2, String activity, String subscription) {

		ResultCode2 result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("z", appopenid);
			jsonObject.put("b", apiopenid);
			jsonObject.put("c", username);
			jsonObject.put("j", MyApplication.appId);// appid
			jsonObject.put("x", useropenid);
			jsonObject.put("k", random1);
			jsonObject.put("l", random2);
			jsonObject.put("y", activity);
			jsonObject.put("tt", subscription);
			jsonObject.put("pay_cate", "tran");
			jsonObject.put("os", "android");
			jsonObject.put("pid", APPUtil.getAgentId(MyApplication.getContext()));
			jsonObject.put("versionCode", 1061);
			String resultData = unzip(doRequest(HttpUrl.AND_DEAL_WXPAY, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new ResultCode2();
				result.parseAlipayJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends only the order id to HttpUrl.AND_WX_RESULT and reads the reply into ResultCode2; null
	 * means no reply or invalid JSON.
	 */
	public ResultCode2 result(String orderid) {

		ResultCode2 result = null;
		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("orderid", orderid);

			String resultData = unzip(doRequest(HttpUrl.AND_WX_RESULT, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new ResultCode2();
				result.parseAlipayJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 交易平台币支付
	 */
	public ResultCode chargeJZDeal(String F, String appsource, String appsource1, String cps, String char_id,
			String typeid, String deal, String yht) {

		// Parameters map to keys in order: F to z, appsource to b, appsource1 to c, cps to x,
		// char_id to k, typeid to l, deal to y and yht to tt.
		ResultCode result = null;
		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("z", F);
			jsonObject.put("b", appsource);
			jsonObject.put("c", appsource1);
			jsonObject.put("x", cps);
			jsonObject.put("k", char_id);
			jsonObject.put("l", typeid);
			jsonObject.put("y", deal);
			jsonObject.put("tt", yht);
			String resultData = unzip(doRequest(HttpUrl.DEAL_JZPAY, jsonObject.toString()));
			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				result = new ResultCode();
				result.parseAlipayJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Asynchronous. The reply handling is the same as in SubmitComplaint: a null body gives
	 * failure, fields a, b and c give success, and a reply missing any of them gives failure.
	 */
	public void dealSell(String images, String gid, String char_id, String price, String serverid, String account,
			String appsource, String cps, String subid, String appid, String version,
			String[] headPortraitPath, final dealSellCallback callback) {
		MultipartBody.Part[] parts = new MultipartBody.Part[headPortraitPath.length];

		// The literal 6 is passed just before version, and the image paths go to dealSell2 as the
		// raw string array.
		Call<String> call = API.Retrofit().dealSell2(images, gid, char_id, price, serverid, account, appsource, cps,
				subid, appid, "6", version, headPortraitPath);

		call.enqueue(new Callback<String>() { // 使用了Call返回的接口访问对象使用了异步请求(请求在线程中
												// 获取响应值回调方法在主线程工作)
			@Override
			public void onResponse(Call<String> call, Response<String> response1) {

				String result = response1.body();
					if (result == null) {
						callback.failure("请求失败");
					} else {
						try {
							JSONObject resultjson = new JSONObject(result);
							ABCResult abcresult = new ABCResult();
							abcresult.setA(resultjson.getString("a"));
							abcresult.setB(resultjson.getString("b"));
							abcresult.setC(resultjson.getString("c"));
							callback.success(abcresult);
						} catch (JSONException e) {
							e.printStackTrace();
							callback.failure("请求失败");
						}
					}

			}

			@Override
			public void onFailure(Call<String> arg0, Throwable arg1) {
				LogUtils.d(arg1.toString());
				callback.failure("请求失败");
			}
		});

	}

	public void dealSellModify(String images, String gid, String char_id, String price, String serverid, String account,
			String appsource, String cps, String subid, String appid, String version, String oldImgs,
			String[] headPortraitPath, final dealSellCallback callback) {
		MultipartBody.Part[] parts = new MultipartBody.Part[headPortraitPath.length];

		// Same call shape as dealSell, with oldImgs placed just before the paths.
		Call<String> call = API.Retrofit().dealSellModify2(images, gid, char_id, price, serverid, account, appsource, cps,
				subid, appid, "6", version, oldImgs, headPortraitPath);

		call.enqueue(new Callback<String>() { // 使用了Call返回的接口访问对象使用了异步请求(请求在线程中
			// 获取响应值回调方法在主线程工作)
			@Override
			public void onResponse(Call<String> call, Response<String> response1) {

				String result = response1.body();
				if (result == null) {
					callback.failure("请求失败");
					return;
				}

				try {
					JSONObject resultjson = new JSONObject(result);
					ABCResult abcresult = new ABCResult();
					abcresult.setA(resultjson.getString("a"));
					abcresult.setB(resultjson.getString("b"));
					abcresult.setC(resultjson.getString("c"));
					callback.success(abcresult);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> arg0, Throwable arg1) {
				LogUtils.d(arg1.toString());
				callback.failure("请求失败");
			}
		});

	}

	public void dealRecycle(String images, String gid, String char_id, String price, String serverid,
			String account, String appsource, String cps, String subid, String appid, String version,
			File[] headPortraitPath, final dealSellCallback callback) {
		MultipartBody.Part[] parts = new MultipartBody.Part[headPortraitPath.length];

		int index = 0;
		// One multipart part per file, in array order, each under the field personal_image[] with
		// the file's own name; three files fill parts[0] to parts[2].
		for (File file : headPortraitPath) {
			// 图片以二进制格式写入
			RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

			// 文件被包装成表单的对象
			parts[index] = MultipartBody.Part.createFormData("personal_image[]", file.getName(), requestBody);
			index++;
		}

		// parts is passed as is, so it must be completely filled before this call.
		Call<String> call = API.Retrofit().dealRecycle(images, gid, char_id, price, serverid, account, appsource,
				cps, subid, appid, "6", version, parts);

		call.enqueue(new Callback<String>() { // 使用了Call返回的接口访问对象使用了异步请求(请求在线程中
			// 获取响应值回调方法在主线程工作)
			@Override
			public void onResponse(Call<String> call, Response<String> response1) {

				String result = response1.body();
				if (result == null) {
					callback.failure("请求失败");
					return;
				}

				try {
					JSONObject resultjson = new JSONObject(result);
					ABCResult abcresult = new ABCResult();
					abcresult.setA(resultjson.getString("a"));
					abcresult.setB(resultjson.getString("b"));
					abcresult.setC(resultjson.getString("c"));
					callback.success(abcresult);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> arg0, Throwable arg1) {
				LogUtils.d(arg1.toString());
				callback.failure("请求失败");
			}
		});

	}

	public void dealRecycleModify(String images, String gid, String char_id, String price, String serverid,
			String account, String appsource, String cps, String subid, String appid, String version,
			String oldImgs, File[] headPortraitPath, final dealSellCallback callback) {

		MultipartBody.Part[] parts = new MultipartBody.Part[headPortraitPath.length];

		int index = 0;
		// Same part building as dealRecycle; oldImgs is passed just before the new parts.
		for (File file : headPortraitPath) {
			// 图片以二进制格式写入
			RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

			// 文件被包装成表单的对象
			parts[index] = MultipartBody.Part.createFormData("personal_image[]", file.getName(), requestBody);
			index++;
		}

		Call<String> call = API.Retrofit().dealRecycleModify(images, gid, char_id, price, serverid, account, appsource,
				cps, subid, appid, "6", version, oldImgs, parts);

		call.enqueue(new Callback<String>() { // 使用了Call返回的接口访问对象使用了异步请求(请求在线程中
			// 获取响应值回调方法在主线程工作)
			@Override
			public void onResponse(Call<String> call, Response<String> response1) {

				String result = response1.body();
				if (result == null) {
					callback.failure("请求失败");
					return;
				}

				try {
					JSONObject resultjson = new JSONObject(result);
					ABCResult abcresult = new ABCResult();
					abcresult.setA(resultjson.getString("a"));
					abcresult.setB(resultjson.getString("b"));
					abcresult.setC(resultjson.getString("c"));
					callback.success(abcresult);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> arg0, Throwable arg1) {
				LogUtils.d(arg1.toString());
				callback.failure("请求失败");
			}
		});

	}

	/**
	 * 响应回调函数
	 *
	 */
	public interface dealSellCallback {
		/**
		 * success receives an ABCResult whose a, b and c were copied as strings from the reply;
		 * failure receives a fixed message.
		 */
		void success(ABCResult result);

		void failure(String dataStr);
	}

	/**
	 * 发表问题
	 *
	 * @param gid
	 * @param pid
	 * @param contents
	 */
	public WriteCommentResult sendQuestionUrl(String gid, String pid, String contents) {

		// Same endpoint as sendCommentUrl but with content, singular, type1 as the string 5 and no
		// edition field.
		WriteCommentResult abResult = new WriteCommentResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("gid", gid);
			jsonobject.put("pid", pid);
			jsonobject.put("content", contents);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("username", MyApplication.username);
			jsonobject.put("type1", "5");
			String result = unzip(doRequest(HttpUrl.send_gamedetailcomments_url, jsonobject.toString()));

			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abResult = gson.fromJson(resultjsonobject.toString(), WriteCommentResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return abResult;

	}

	/**
	 * 发表H5问题
	 *
	 * @param gid
	 * @param pid
	 * @param content
	 */
	public WriteCommentResult H5sendQuestionUrl(String gid, String pid, String content) {

		// Same fields as sendQuestionUrl, sent to the H5 comment URL.
		WriteCommentResult abResult = new WriteCommentResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("gid", gid);
			jsonobject.put("pid", pid);
			jsonobject.put("content", content);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("username", MyApplication.username);
			jsonobject.put("type1", "5");

			String result = unzip(doRequest(HttpUrl.send_h5gamedetailcomment_url, jsonobject.toString()));

			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abResult = gson.fromJson(resultjsonobject.toString(), WriteCommentResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return abResult;

	}

	/**
	 * 问题回答列表
	 */
	public CommentsResult getAnswerList(int page, String gameid, String comments) {

		// Same URL and fields as getSecondCommentUrl plus type1 5; the reply is read with
		// dorequest like the other list calls.
		CommentsResult commentsResult = new CommentsResult();
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("gid", gameid);
			jsonobject.put("pagecode", page);
			jsonobject.put("comments_id", comments);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("appid", MyApplication.appId);
			jsonobject.put("username", MyApplication.username);
			jsonobject.put("type1", "5");

			String result = dorequest(doRequest(HttpUrl.get_Segamedetailcomments_url, jsonobject.toString()));

			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				commentsResult = gson.fromJson(resultjsonobject.toString(), CommentsResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return commentsResult;

	}

	// 领奖
	public ABResult AchieveTask(String tid, String id) {
		// Returns null, not an empty object, when the request or JSON parsing fails; the parse
		// error is logged.
		ABResult achievetask = null;

		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("tid", tid);
			jsonObject.put("id", id);
			jsonObject.put("username", MyApplication.username);
			jsonObject.put("appid", MyApplication.appId);
			String resultData = unzip(doRequest(HttpUrl.ACHIEVE_TASK, jsonObject.toString()));

			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				Gson gson = new Gson();
				achievetask = gson.fromJson(json.toString(), ABResult.class);

			}
		} catch (JSONException e) {
			LogUtils.e("领取积分数据解析异常");
			e.printStackTrace();
		}

		return achievetask;
	}

	// 提交试玩任务
	public ABCResult AcceptTask(String tid2) {
		// Like AchieveTask, null on failure; only tid, username and app id are sent.
		ABCResult achievetask = null;

		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("tid", tid2);
			jsonObject.put("username", MyApplication.username);
			jsonObject.put("appid", MyApplication.appId);
			String resultData = unzip(doRequest(HttpUrl.accept_try_task, jsonObject.toString()));

			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				Gson gson = new Gson();
				achievetask = gson.fromJson(json.toString(), ABCResult.class);

			}
		} catch (JSONException e) {
			LogUtils.e("领取任务数据解析异常");
			e.printStackTrace();
		}

		return achievetask;
	}

	// 领取试玩积分
	public ABCResult getReward(String tid2) {

		// Same request shape as AcceptTask, sent to the reward URL.
		ABCResult achievetask = null;

		try {

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("tid", tid2);
			jsonObject.put("username", MyApplication.username);
			jsonObject.put("appid", MyApplication.appId);
			String resultData = unzip(doRequest(HttpUrl.get_task_reward, jsonObject.toString()));

			if (resultData != null) {
				JSONObject json = new JSONObject(resultData);
				Gson gson = new Gson();
				achievetask = gson.fromJson(json.toString(), ABCResult.class);

			}
		} catch (JSONException e) {
			LogUtils.e("领取任务奖励数据解析异常");
			e.printStackTrace();
		}

		return achievetask;
	}

	/**
	 * 点赞
	 *
	 * @param resource_id
	 */
	public ABCResult setVideoGood(String resource_id) {

		// Returns null when no reply arrives or it is not JSON.
		ABCResult abcresult = null;
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("resource_id", resource_id);
			jsonobject.put("uid", MyApplication.id);
			jsonobject.put("appid", MyApplication.appId);
			String result = unzip(doRequest(HttpUrl.set_video_good, jsonobject.toString()));
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				abcresult = gson.fromJson(resultjsonobject.toString(), ABCResult.class);

			}
		} catch (JSONException e) {
			LogUtils.e("点赞数据解析异常");
			e.printStackTrace();
		}

		return abcresult;
	}

	/**
	 * 上传帖子图片
	 *
	 * @param files
	 * @param callback
	 */
	public void uploadPostPic(File[] files, final headPortraitLoadCallback callback) {

		// One part per file under personal_image[], in array order, plus the user id as a text
		// part in the same way as uploadPortrait.
		MultipartBody.Part[] part = new MultipartBody.Part[files.length];

		int i = 0;
		for (File file : files) {
			RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			// 文件被包装成表单的对象
			part[i] = MultipartBody.Part.createFormData("personal_image[]", file.getName(), requestBody);

			i++;
		}
		RequestBody uid = RequestBody.create(null, MyApplication.id); // 用户id

		Call<String> call = API.Retrofit().uploadPostPic(uid, part);
		call.enqueue(new Callback<String>() { // async
			@Override
			public void onResponse(Call<String> call, Response<String> response1) {
				String result = response1.body(); // body
				LogUtils.e("帖子上传图片" + result);
				// There is no separate null check on the body; every exception while parsing,
				// including the one a missing c field throws, goes to failure with the exception's
				// localized message instead of a fixed text.
				try {
					JSONObject resultjson = new JSONObject(result);
					String user_img_url = resultjson.getString("c");
					callback.success(user_img_url);
				} catch (Exception e) {
					callback.failure(e.getLocalizedMessage());
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable arg1) {
				callback.failure("请求失败");
			}
		});
	}

	/**
	 * 获取vip状态
	 */

	public VipStatus getVipStatus() {
		// The decoded reply is logged even when it is null; null is returned on failure.
		VipStatus vipstatus = null;
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("username", MyApplication.username);
			String result = unzip(doRequest(HttpUrl.GET_VIP_STATUS, jsonobject.toString()));
			LogUtils.e("月卡状态" + result);
			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				vipstatus = gson.fromJson(resultjsonobject.toString(), VipStatus.class);

			}
		} catch (JSONException e) {
			LogUtils.e("获取vip状态异常");
			e.printStackTrace();
		}

		return vipstatus;

	}

	/**
	 * 领取vip奖励
	 */
	public ABResult getVipReward() {
		// Null on failure; only the username is sent.
		ABResult vipstatus = null;
		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("username", MyApplication.username);
			String result = unzip(doRequest(HttpUrl.GET_VIP_REWARD, jsonobject.toString()));

			if (result != null) {
				JSONObject resultjsonobject = new JSONObject(result);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				vipstatus = gson.fromJson(resultjsonobject.toString(), ABResult.class);

			}
		} catch (JSONException e) {
			LogUtils.e("获取vip奖励异常");
			e.printStackTrace();
		}

		return vipstatus;

	}


	/**
	 * 检测用户账号状态
	 *
	 * @return
	 */
	public ABResult checkUser() {
		// Sends the stored password from Util.getPwd and the agent id, both read through the
		// static ctx. It also catches Gson's JsonSyntaxException, so a reply with mismatched field
		// types gives null here instead of an exception.
		ABResult result = null;

		try {

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("username", MyApplication.username);
			jsonobject.put("password", Util.getPwd(ctx));
			jsonobject.put("cpsId", APPUtil.getAgentId(ctx));
			String res = unzip(doRequest(HttpUrl.URL_CHECK_USER, jsonobject.toString()));
			if (res != null) {
				JSONObject resultjsonobject = new JSONObject(res);

				// 转化为基于JSON格式的Gson对象
				Gson gson = new Gson();

				result = gson.fromJson(resultjsonobject.toString(), ABResult.class);
			}
		} catch (JSONException | JsonSyntaxException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 一键登录API
	 *
	 * @return
	 */
	public RealLoginResult loginFast(String alitk) {
		// The IMEI is sent twice, under e and h, c is fixed at 2 and alitk is passed through; an
		// empty RealLoginResult is returned when the request fails.
		RealLoginResult result = new RealLoginResult();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("d", MyApplication.gameId);
			jsonObject.put("x", MyApplication.appId);
			jsonObject.put("f", APPUtil.getAgentId(ctx));
			jsonObject.put("e", MyApplication.imei);
			jsonObject.put("c", "2");
			jsonObject.put("h", MyApplication.imei);
			jsonObject.put("alitk", alitk);
			String resultjson = unzip(doRequest(HttpUrl.URL_TEL_LOGIN, jsonObject.toString()));
			if (resultjson != null) {
				JSONObject json = new JSONObject(resultjson);
				Gson gson = new Gson();

				result = gson.fromJson(json.toString(), RealLoginResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取新token API
	 *
	 * @return
	 */
	public ABCResult getNewToken() {
		// Sends the username and the current token from Util.getToken(ctx) with device 2 and
		// returns null on failure; this method does not store any token it receives.
		ABCResult result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("z", MyApplication.username);
			jsonObject.put("device", "2");
			jsonObject.put("tk", Util.getToken(ctx));
			String resultjson = unzip(doRequest(HttpUrl.URL_REFRESH_TOKEN, jsonObject.toString()));
			if (resultjson != null) {
				JSONObject json = new JSONObject(resultjson);
				Gson gson = new Gson();

				result = gson.fromJson(json.toString(), ABCResult.class);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public void gold2Voucher(String number, String djq, String gid,
							 final OkHttpClientManager.ResultCallback<ABResult> callBack) {
		// LinkedHashMap keeps the six fields in insertion order for
		// OkHttpClientManager.postEncrypt, which reports through callBack.
		final Map<String, Object> params = new LinkedHashMap<>();
		params.put("appid", MyApplication.appId);
		params.put("uid", MyApplication.id);
		params.put("username", MyApplication.username);
		params.put("number", number);
		params.put("djq", djq);
		params.put("gid", gid);
		OkHttpClientManager.postEncrypt(HttpUrl.get_exchange_coin_url, params, callBack);
	}

	public void getAuthCode(final OkHttpClientManager.ResultCallback<McResponse> callBack) {
		// A HashMap is enough here because setMD5 sorts by key before signing.
		final Map<String, String> params = new HashMap<>();
		Util.getToken(MyApplication.getContext());
		params.put("token", Util.getToken(MyApplication.getContext()));
		params.put("user_id", MyApplication.id);
		params.put("promote_id", APPUtil.getAgentId(MyApplication.getContext()));
		params.put("equipment_num", MCUtils.getIMEI());
		params.put("device_name", MCUtils.getPhoneModel());
		params.put("sdk_version", "3");
		// md5_sign is computed before it is put into the map, so the signature covers only the six
		// fields above; a field added after this line would be left out of it.
		params.put("md5_sign", setMD5(params));
		OkHttpClientManager.getAsyn(HttpUrl.get_auth_code, callBack, params);
	}

	// 按键名排序后拼接所有值，加上密钥后取MD5
	private String setMD5(Map<String, String> params) {
		// For getAuthCode's map the sorted key order is device_name, equipment_num, promote_id,
		// sdk_version, token, user_id, so the values are joined in that order.
		List<Map.Entry<String, String>> infoIds = new ArrayList<>(params.entrySet());
		Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
			public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
				// String.compareTo is case-sensitive and compares by char code, so uppercase keys
				// sort before lowercase ones.
				return (o1.getKey()).compareTo(o2.getKey());
			}
		});
		Iterator<Map.Entry<String, String>> iterator = infoIds.iterator();
		String signValue = "";
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			// Only values are joined, with no separator; a null value adds the text null.
			signValue += entry.getValue();
		}
		// trim removes whitespace only at the ends of the joined values, then HttpCom.MD5Key is
		// appended before hashing. Example: values 1 under key b and 2 under key a join as 21.
		return MCUtils.stringToMD5(signValue.trim() + HttpCom.MD5Key);
	}
}
