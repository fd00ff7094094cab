package com.vallerio.box.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.BindResult;
import com.vallerio.box.domain.CancelBind;
import com.vallerio.box.domain.CheckBindResult;
import com.vallerio.box.domain.CheckPtbResult;
import com.vallerio.box.domain.CheckResult;
import com.vallerio.box.domain.CommentsResult;
import com.vallerio.box.domain.GiftCode;
import com.vallerio.box.domain.GoldCoinResult;
import com.vallerio.box.domain.MallExchangeResult;
import com.vallerio.box.domain.MallTaskResult;
import com.vallerio.box.domain.MonthCardStatus;
import com.vallerio.box.domain.PayData;
import com.vallerio.box.domain.PayRecordsResult;
import com.vallerio.box.domain.RealLoginResult;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.domain.RecyclePointRecordResult;
import com.vallerio.box.domain.RegisterResult;
import com.vallerio.box.domain.Result;
import com.vallerio.box.domain.ResultCode;
import com.vallerio.box.domain.StarTransferBean;
import com.vallerio.box.domain.UserResult;
import com.vallerio.box.domain.VIPResult;
import com.vallerio.box.domain.VoucherTransferBean;
import com.vallerio.box.domain.WXLoginResult;
import com.vallerio.box.domain.WriteCommentResult;
import com.vallerio.box.domain.YzmResult;
import com.vallerio.box.ui.ComplainActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.Encrypt;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.NewHttpsClient;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：通过这个类获取客户端数据 步骤：1.包装请求数据 2.发送请求 3.返回的数据解：普通文本 皆文件 4.返回JAVAbean 与主界面交互
 */
public class GetDataImpl {

	private static final String TAG = GetDataImpl.class.getSimpleName();

	/**
	 * Static so that getInstance can see whether the stored context is gone. The constructor sets
	 * it. payCard and payForCard read it to look up the agent id through APPUtil.
	 */
	private static Context ctx;

	/**
	 * The shared instance handed out by getInstance; it holds no per-instance state, only the
	 * static context above.
	 */
	private static GetDataImpl getdataImpl;

	private GetDataImpl(Context _ctx) {
		ctx = _ctx;
	}

	/**
	 * Builds a new instance only when none exists yet or the static context is null. Otherwise it
	 * returns the existing one, so a later call with a different context keeps the first context.
	 */
	public static GetDataImpl getInstance(Context _ctx) {
		if (getdataImpl == null || ctx==null) {
			getdataImpl = new GetDataImpl(_ctx);
		}
		return getdataImpl;
	}

	/**
	 * Gzip压缩
	 */
	public static byte[] compress(byte[] bys) {
		// Gzip，是在内存的操作的，所以这里传的是ByteArrayInputStream
		ByteArrayInputStream abis = null;
		ByteArrayOutputStream abos = null;
		try {
			// Runs the stream version over in-memory streams and returns the gzip bytes. Any
			// exception is logged and gives null instead of an array. An empty input still yields
			// a non-empty result, because the gzip header and trailer are written either way.
			abis = new ByteArrayInputStream(bys);
			abos = new ByteArrayOutputStream();
			compress(abis, abos);  // 具体的压缩
			// The bytes are taken only after compress(abis, abos) has called finish and close, so
			// the gzip trailer is already in the buffer. Taking them earlier would give a
			// truncated gzip stream.
			bys = abos.toByteArray(); // 取压缩成功的数据
			abos.flush();
			abos.close();
			abis.close();
		} catch (Exception e) {
			LogUtils.e("网络连接异常");
			e.printStackTrace();
			return null;
		}
		return bys;
	}

	/**
	 * Gzip具体的压缩
	 */
	public static void compress(InputStream abis, OutputStream abos)
			throws Exception {
		// Copies abis into a GZIPOutputStream that wraps abos, in chunks of up to 1024 bytes.
		// Closing gzip also closes abos. The byte-array caller still reads abos afterwards, which
		// works because ByteArrayOutputStream keeps its data after close.
		int size;
		// Gzip的输出流，包装目标输出流进行压缩
		GZIPOutputStream gzip = new GZIPOutputStream(abos);
		byte[] buffer = new byte[1024];
		// 读数据
		while ((size = abis.read(buffer, 0, buffer.length)) != -1) {
			gzip.write(buffer, 0, size);
		}

		// finish writes the last deflated block and the gzip trailer (CRC and length); without it
		// the receiver would see an incomplete stream.
		gzip.finish();
		gzip.close();
	}

	// 接收方-解密-解压缩
	public static String unzip(InputStream is) {
		try {
			// 解压缩
			// 网络传过来的数据，用GZIP的输入流,再把字节流转字符串
			if (is == null) {
				LogUtils.e("没有输入流========");
				return null;
			}
			// The GZIPInputStream constructor reads the gzip header at once, so a reply that is
			// not gzip fails here with an IOException and the method returns null. The log line
			// after it is written before any body data is read.
			GZIPInputStream inZip = new GZIPInputStream(
					new BufferedInputStream(is));
			LogUtils.e("文件解压成功");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int bytesRead;
			byte[] tempBytes = new byte[1024];
			// Reads until the end of the stream; the whole decompressed reply is held in memory
			// before decoding starts.
			while ((bytesRead = inZip.read(tempBytes)) > 0) {
				out.write(tempBytes, 0, bytesRead);
			}

			// Closing inZip also closes the buffered wrapper and the response stream from
			// doRequest, which frees the HTTP connection.
			inZip.close();
			out.close();
			// 解密
			String src = new String(out.toByteArray());
			// The log line runs both decodes once more; the return statement computes the same
			// value again, so the log has no effect on the result.
			LogUtils.e("service back data:"
					+ GetDataImpl.decode( Encrypt.decode(src)));
			return GetDataImpl.decode( Encrypt.decode(src));
		} catch (IOException e) {
			LogUtils.e("解压文件异常:" + e.getMessage());
			// On failure the raw stream is closed here, because inZip may never have been built if
			// the header read threw.
			try {
				is.close();
			} catch (IOException ignored) {
			}
			e.printStackTrace();
			return null;
		}
	}

	public static String decode(String unicodeStr) {

        if (unicodeStr == null) {
            return null;
        }
        StringBuffer retBuf = new StringBuffer();
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++) {
            if (unicodeStr.charAt(i) == '\\') {
                if ((i < maxLoop - 5)
                        && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr
                        .charAt(i + 1) == 'U'))) {
                    try {
                        retBuf.append((char) Integer.parseInt(
                                unicodeStr.substring(i + 2, i + 6), 16));
                        // Together with the loop's i++, this skips the six characters of the
                        // escape.
                        i += 5;
                    } catch (NumberFormatException localNumberFormatException) {
                        retBuf.append(unicodeStr.charAt(i));
                    }
                } else {
                    retBuf.append(unicodeStr.charAt(i));
                }
            } else {
                retBuf.append(unicodeStr.charAt(i));
            }
        }
        return retBuf.toString();
    }

	// 接收方-不解密-不解压缩
	public static String dorequest(InputStream is) {
		// Reads a reply as plain bytes with no gunzip and no decoding; comment-list methods use it
		// instead of unzip. A null stream or an IOException gives null, and the bytes become text
		// in the platform default charset.
		try {
			if (is == null) {
				LogUtils.e("没有输入流========");
				return null;
			}
			BufferedInputStream bfinStream = new BufferedInputStream(is);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int bytesRead;
			byte[] tempBytes = new byte[1024];
			while ((bytesRead = bfinStream.read(tempBytes)) > 0) {
				out.write(tempBytes, 0, bytesRead);
			}
			// Closing the buffered wrapper also closes the response stream handed over by
			// doRequest.
			bfinStream.close();
			out.close();
			return new String(out.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 判断当前网络是否可用
	 * 
	 * @param context
	 * @return true:有网 false:没有网
	 */
	public static boolean isNetWorkConneted(Context context) {
		// Returns true only when an active network exists, is connected or connecting, and also
		// reports itself available. A missing ConnectivityManager, no active network or any
		// exception (for example a null context) gives false.
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
				if (netWorkInfo != null && netWorkInfo.isConnectedOrConnecting()) {
					return netWorkInfo.isAvailable();
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Blocking POST of strBody to strUrl. It returns the open response stream on HTTP 200; the
	 * caller must read and close it, and unzip and dorequest both do. Otherwise it returns null
	 * after at most two attempts. With a null strBody the request is sent with no entity.
	 */
	public InputStream doRequest(String strUrl, String strBody) {

		// NewHttpsClient supplies the client. When it returns null, no request is made and null
		// comes back, which every caller treats as a failed call.
		HttpClient httpClient = NewHttpsClient.getHttpClient();
		if (httpClient == null) {
			return null;
		}
		HttpPost request = new HttpPost(strUrl);
		request.setHeader("content-type", "text/html");
		if (strBody != null) {
			// The body is encrypted first and the result is gzipped, the exact reverse of the
			// order unzip applies to replies. getBytes uses the platform default charset.
			String enc_str_body = Encrypt.encode(strBody); // 加密
			// The same ByteArrayEntity stays on the request for the second attempt; a byte-array
			// entity can be sent more than once.
			ByteArrayEntity myEntity = new ByteArrayEntity(GetDataImpl.compress(enc_str_body.getBytes()));
			request.setEntity(myEntity);
		}

		// 最多尝试两次，每次失败后等待3秒
		for (int i = 0; i < 2; i++) {

			try {
				HttpResponse response = httpClient.execute(request);

				if (response.getStatusLine().getStatusCode() == 200) {
					return response.getEntity().getContent();
				}
				// A non-200 body is consumed so its connection returns to the client before the
				// retry.
				EntityUtils.consume(response.getEntity());

			} catch (ClientProtocolException e) {
				LogUtils.e("网络连接异常");
				e.printStackTrace();
			} catch (IOException e) {
				LogUtils.e("网络连接异常");
				e.printStackTrace();
			}
			try {
				// sleep is static, so calling it through currentThread still pauses the calling
				// thread. An interrupt is only logged; the loop goes on to the next attempt.
				Thread.currentThread().sleep(3000);
			} catch (InterruptedException e) {
				LogUtils.e("网络连接异常");
				e.printStackTrace();

			}

		}
		return null;
	}

	/**
	 * Uploads the file as a JPEG multipart part named personal_image, together with
	 * MyApplication.id as a text part, through Retrofit's asynchronous enqueue. The callback
	 * receives the reply's "c" string on success, or a fixed message on transport failure.
	 */
	public void uploadPortrait(File file, final headPortraitLoadCallback callback) {

		RequestBody mediaType = RequestBody.create(MediaType.parse("image/jpeg"), file);
		MultipartBody.Part part = MultipartBody.Part.createFormData("personal_image", file.getName(), mediaType);
		// Creating the body with a null media type sends the id part without a content type.
		RequestBody key = RequestBody.create(null, MyApplication.id);

		API.Retrofit().uploadImage3(key,part).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// If the body is not a JSON object with a "c" string, the JSONException is
				// printed and failure is called.
				String body = response.body();
				String c = null;
				try {
					c = new JSONObject(body).getString("c");
					callback.success(c);
				} catch (JSONException e) {
					e.printStackTrace();
					callback.failure("请求失败");
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				callback.failure("请求失败");
			}
		});
	}

	/**
	 * 视频列表点赞
	 * 
	 * @param _id
	 *            视频id
	 * @return
	 */
	public ABCResult likeVideoUrl(String _id) {
		// Posts the video id with the current uid and appid to Video_good and maps the reply with
		// Gson. When the request fails or the reply is not a JSON object, the empty ABCResult
		// created here is returned instead of null.
		ABCResult abcResult = new ABCResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("resource_id", _id);
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("appid", MyApplication.appId);

			// 发送

			InputStream is = doRequest(HttpUrl.Video_good,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				// Parsing into a JSONObject first turns a reply that is not a JSON object into a
				// caught JSONException. The object is then re-serialised for Gson; every
				// Gson-based method below follows the same pattern.
				jsonObj = new JSONObject(back);
				abcResult=new Gson().fromJson(jsonObj.toString(), ABCResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return abcResult;

	}

	/*
	 * 返回点券
	 */
	public String getTTB(String str) {
		// str is the complete request body from the caller. Returns the reply's "data" value as
		// text, "0" when that key is missing or JSON null, and null when the request fails or the
		// reply is not JSON. getString also turns a numeric data such as 12 into "12".
		InputStream is = doRequest(HttpUrl.search_ptb_url, str);
		String data = null;
		try {
			String back = unzip(is);
			if (back != null) {
				JSONObject jsonobject = new JSONObject(back);
				if (jsonobject.isNull("data")) {
					data = "0";
				} else {
					data = jsonobject.getString("data");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	// 请求点券
	public PayRecordsResult searchPtbOrder(String d, String c, int pagecode) {
		// Posts d, c and pagecode to ptb_record_url and fills a PayRecordsResult through its own
		// parseJson instead of Gson. Null is returned when the request fails or the reply is not a
		// JSON object.
		PayRecordsResult payRecordsResult = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("d", d);
			jsonObj.put("c", c);
			jsonObj.put("pagecode", pagecode);

			// 发送
			InputStream is = doRequest(HttpUrl.ptb_record_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				payRecordsResult = new PayRecordsResult();
				payRecordsResult.parseJson(jsonObj);
				return payRecordsResult;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payRecordsResult;
	}

	// 请求游戏币
	public PayRecordsResult getGamePayRecords(String d, String c, int pagecode) {
		// Same as searchPtbOrder but against ptb_gameRecord_url; null on a failed request or a
		// non-JSON reply.
		PayRecordsResult payRecordsResult = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("d", d);
			jsonObj.put("c", c);
			jsonObj.put("pagecode", pagecode);

			// 发送
			InputStream is = doRequest(HttpUrl.ptb_gameRecord_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				payRecordsResult = new PayRecordsResult();
				payRecordsResult.parseJson(jsonObj);
				return payRecordsResult;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payRecordsResult;
	}

	/**
	 * Asynchronous form of the two record queries, using the logged-in username and id. gamePoint
	 * selects ptb_gameRecord_url and adds the type field; otherwise ptb_record_url is used and
	 * type is not sent. The LinkedHashMap makes postEncrypt see the keys in the order they are
	 * put.
	 */
	public void getBill(boolean gamePoint, int page, int type, OkHttpClientManager.ResultCallback<PayRecordsResult> callback) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("c", MyApplication.username);
		params.put("d", MyApplication.id);
		params.put("pagecode", page);
		String url;
		if (gamePoint) {
			url = HttpUrl.ptb_gameRecord_url;
			params.put("type", type);
		} else {
			url = HttpUrl.ptb_record_url;
		}
		OkHttpClientManager.postEncrypt(url, params, callback);
	}

	public ResultCode alipayServer(String pt, double b, String c, String x, String h, String k) {
		// Posts the order under the server's one-letter keys to ptb_pay, with j taken from
		// MyApplication.appId, and fills a ResultCode through parseAlipayJson. b goes out as a
		// JSON number, for example 6.0 for an amount of 6. Null comes back when the request fails
		// or the reply is not JSON.
		ResultCode resultCode = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("z", pt);
			jsonObj.put("b", b);
			jsonObj.put("c", c);
			jsonObj.put("x", x);
			jsonObj.put("j", MyApplication.appId);
			jsonObj.put("h", h);
			jsonObj.put("k", k);
			// 发送
			InputStream is = doRequest(HttpUrl.ptb_pay, jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				resultCode = new ResultCode();
				resultCode.parseAlipayJson(jsonObj);
				return resultCode;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultCode;
	}

	public ResultCode alipayVip(String pt, double b, String c, String k, String x, String j, String h, String pr) {
		// Same shape as alipayServer but sent to vip_pay. Here j comes from the caller, os is
		// fixed to "an" and pr is added. Note that the parameter order (k before x) differs from
		// the order of the keys. Returns null on failure.
		ResultCode resultCode = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("z", pt);
			jsonObj.put("b", b);
			jsonObj.put("c", c);
			jsonObj.put("os", "an");
			jsonObj.put("h", h);
			jsonObj.put("x", x);
			jsonObj.put("j", j);
			jsonObj.put("k", k);
			jsonObj.put("pr", pr);
			// 发送
			InputStream is = doRequest(HttpUrl.vip_pay, jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				resultCode = new ResultCode();
				resultCode.parseAlipayJson(jsonObj);
				return resultCode;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultCode;
	}

	public ResultCode chargeJZ(String pt, double b, String c, String f, String x, String h, String j, String k,
			String l, String y, String fcallback, String n) {
		// Posts twelve fields, among them fcallbackurl taken from fcallback, to JZpay_url, and
		// parses the reply with parseAlipayJson. b is sent as a number; null on failure.
		ResultCode resultCode = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("z", pt);
			jsonObj.put("b", b);
			jsonObj.put("c", c);
			jsonObj.put("f", f);
			jsonObj.put("x", x);
			jsonObj.put("y", y);
			jsonObj.put("h", h);
			jsonObj.put("j", j);
			jsonObj.put("k", k);
			jsonObj.put("l", l);
			jsonObj.put("n", n);
			jsonObj.put("fcallbackurl", fcallback);
			// 发送
			InputStream is = doRequest(HttpUrl.JZpay_url, jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				resultCode = new ResultCode();
				resultCode.parseAlipayJson(jsonObj);
				return resultCode;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultCode;
	}

	/**
	 * 查询微信支付订单号
	 * 
	 * @param pt
	 *            支付方式
	 * @param b
	 *            金额
	 * @param c
	 *            用户名
	 * @param e
	 *            服务器
	 * @param k
	 *            渠道号
	 * @param l
	 *            商品名称
	 * @return
	 */
	public ResultCode weChatServer(String pt, double b, String c, String e,
			String k, String l) {
		// Posts to the same ptb_pay endpoint as alipayServer but reads the reply with parseWXJson.
		// The catch variable is named e1 because the parameter e is still in scope, and Java
		// forbids redeclaring it. Null on failure.
		ResultCode resultCode = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("z", pt);
			jsonObj.put("b", b);
			jsonObj.put("c", c);
			jsonObj.put("e", e);
			jsonObj.put("j", MyApplication.appId);
			jsonObj.put("k", k);
			jsonObj.put("l", l);
			// 发送
			InputStream is = doRequest(HttpUrl.ptb_pay, jsonObj.toString());
			String str = unzip(is);
			if (str != null) {
				jsonObj = new JSONObject(str);
				resultCode = new ResultCode();
				resultCode.parseWXJson(jsonObj);
				return resultCode;
			}
		} catch (JSONException e1) {
			LogUtils.e("微信支付数据jiexi异常");
			e1.printStackTrace();
		}
		return resultCode;
	}

	/**
	 * 查询微信支付订单号-vip
	 * 
	 * @param pt
	 *            支付方式
	 * @param b
	 *            金额
	 * @param c
	 *            用户名
	 * @param k
	 *            渠道号
	 * @param x
	 *            订单号
	 * @param j
	 *            appid
	 * @param h
	 *            imei
	 * @param pr
	 *            商品名称
	 * @return
	 */
	public ResultCode wechatVip(String pt, double b, String c, String k, String x, String j, String h, String pr) {
		// Posts to wxvippay_url with the same keys as alipayVip and, unlike weChatServer, parses
		// the reply with parseAlipayJson. Null on failure.
		ResultCode resultCode = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("z", pt);
			jsonObj.put("b", b);
			jsonObj.put("c", c);
			jsonObj.put("os", "an");
			jsonObj.put("h", h);
			jsonObj.put("x", x);
			jsonObj.put("j", j);
			jsonObj.put("k", k);
			jsonObj.put("pr", pr);

			LogUtils.e("微信充值VIP请求参数h:" + h + "-b:" + b + "-c:" + c
					+ "-j:" + j + "-K:" + k + "username=" + c);
			// 发送
			InputStream is = doRequest(HttpUrl.wxvippay_url, jsonObj.toString());
			String str = unzip(is);
			if (str != null) {
				jsonObj = new JSONObject(str);
				resultCode = new ResultCode();
				resultCode.parseAlipayJson(jsonObj);
				return resultCode;
			}
		} catch (JSONException e) {
			LogUtils.e("微信支付数据解析异常");
			e.printStackTrace();
		}
		return resultCode;
	}

	// 获取任务列表
	public MallTaskResult getMallMakeScoreUrl(String uid) {
		// Posts uid and appid to get_make_score__url. The empty MallTaskResult made here is
		// returned when the request or parsing fails.
		MallTaskResult mallTaskResult = new MallTaskResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("uid", uid);
			jsonObj.put("appid", MyApplication.appId);

			// 发送

			InputStream is = doRequest(HttpUrl.get_make_score__url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				mallTaskResult = new Gson().fromJson(jsonObj.toString(),
						MallTaskResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mallTaskResult;
	}

	// 任务状态
	public ResultCode mallgetTaskUrl(String status) {
		// The status argument is sent as tid. The reply fills a fresh ResultCode through
		// parseGetMallJson. An empty ResultCode, not null, comes back on failure.
		ResultCode resultCode = new ResultCode();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("tid", status);
			jsonObj.put("appid", MyApplication.appId);

			// 发送

			InputStream is = doRequest(HttpUrl.mall_gettask_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				Gson gson = new Gson();
				resultCode = new ResultCode();
				resultCode.parseGetMallJson(jsonObj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultCode;
	}

	// 获取商品列表
	public MallExchangeResult getMallListUrl(String type, int currentPage) {
		// Posts appid, type and the page number as pagecode, and maps the reply to
		// MallExchangeResult. The empty result is returned on failure.
		MallExchangeResult mallTaskResult = new MallExchangeResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("type", type);
			jsonObj.put("pagecode", currentPage);

			// 发送
			InputStream is = doRequest(HttpUrl.get_mall_list_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				mallTaskResult = new Gson().fromJson(jsonObj.toString(),
						MallExchangeResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mallTaskResult;
	}

	// 兑换积分

	public ABCResult getExchageGiftUrl(String gid, String uid) {
		// Posts gid and uid with appid to get_mall_dogift_url; the empty ABCResult is returned on
		// failure.
		ABCResult abcResult = new ABCResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("gid", gid);
			jsonObj.put("uid", uid);

			// 发送
			InputStream is = doRequest(HttpUrl.get_mall_dogift_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),
						ABCResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return abcResult;
	}

	// 游戏评论

	public CommentsResult getCommentUrl(String gid, int pageCode) {
		// Reads the reply with dorequest rather than unzip, so the comment list is taken as plain
		// text with no gunzip or decoding step. The empty CommentsResult is returned on failure.
		CommentsResult commentsResult = new CommentsResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("gid", gid);
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("pagecode", pageCode);

			// 发送
			InputStream is = doRequest(HttpUrl.get_gamedetailcomments_url,
					jsonObj.toString());
			String back = dorequest(is);
			// Logs the raw reply, which may be null if the request failed.
			LogUtils.e("评论" + back);
			if (back != null) {
				jsonObj = new JSONObject(back);
				commentsResult = new Gson().fromJson(jsonObj.toString(),
						CommentsResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return commentsResult;
	}

	// 获取二级列表

	public CommentsResult getSecondCommentUrl(int pagecode, String gid,
			String comment_ID) {
		// Same plain-text read as getCommentUrl, for the replies under one comment, selected by
		// comments_id and paged by pagecode.
		CommentsResult commentsResult = new CommentsResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("gid", gid);
			jsonObj.put("pagecode", pagecode);
			jsonObj.put("comments_id", comment_ID);
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("username", MyApplication.username);

			// 发送
			InputStream is = doRequest(HttpUrl.get_Segamedetailcomments_url,
					jsonObj.toString());
			String back = dorequest(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				commentsResult = new Gson().fromJson(jsonObj.toString(),
						CommentsResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return commentsResult;
	}

	// 点赞
	public ABCResult likeCommentUrl(String gid, String comments_id) {
		// Posts the comment and game ids with the user fields to get_likegamedetailcomments_url;
		// unlike the comment lists, this reply goes through unzip.
		ABCResult abcResult = new ABCResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("gid", gid);
			jsonObj.put("comments_id", comments_id);
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("username", MyApplication.username);
			// 发送

			InputStream is = doRequest(HttpUrl.get_likegamedetailcomments_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),
						ABCResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return abcResult;

	}

	// 发表评论
	public WriteCommentResult sendCommentUrl(String gid, String pid,
			String content) {
		// Posts a comment's text with gid, pid and the user fields to send_gamedetailcomments_url.
		// sendQuestionUrl uses the same endpoint and differs only by type1. The empty
		// WriteCommentResult is returned on failure.
		WriteCommentResult writeCommentResult = new WriteCommentResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("gid", gid);
			jsonObj.put("pid", pid);
			jsonObj.put("content", content);
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("username", MyApplication.username);
			// 发送
			InputStream is = doRequest(HttpUrl.send_gamedetailcomments_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				writeCommentResult = new Gson().fromJson(jsonObj.toString(),
						WriteCommentResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return writeCommentResult;

	}

	// 获取积分
	public ABCResult getScoreUrl(String uid) {
		// Posts appid and uid to get_mall_score_url; the empty ABCResult is returned on failure.
		ABCResult abcResult = new ABCResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("uid", uid);

			InputStream is = doRequest(HttpUrl.get_mall_score_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),
						ABCResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return abcResult;

	}

	// -获取金币
	public GoldCoinResult getCoinUrl() {
		// Sends the stored appid, id and username; the empty GoldCoinResult is returned on
		// failure.
		GoldCoinResult coinResult = new GoldCoinResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("username", MyApplication.username);

			InputStream is = doRequest(HttpUrl.get_mall_coin_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				coinResult = new Gson().fromJson(jsonObj.toString(),
						GoldCoinResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return coinResult;

	}

	// 兑换金币
	public ABCResult getexchangeCoinUrl(String number, String flb, String... gid) {
		// Only the first gid is read and any further values are ignored. A call such as
		// getexchangeCoinUrl(n, f) with no gid sends gid "". number and flb are sent as strings.
		ABCResult abcResult = new ABCResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("number", number);
			jsonObj.put("flb", flb);
			// gid is the chosen game's id; without one (the gold to flb exchange) it is empty.
			jsonObj.put("gid", gid.length > 0 ? gid[0] : "");
			LogUtils.e(jsonObj.toString());

			InputStream is = doRequest(HttpUrl.URL_GOLD_2_COIN,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),
						ABCResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return abcResult;
	}

	// 上传收获地址
	public ABCResult putAddressUrl(String uid, String lid, String realName,
			String tel, String address) {
		// Posts the address fields, with realName sent under the key realname, to
		// put_address__url; the empty ABCResult is returned on failure.
		ABCResult abcResult = new ABCResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("uid", uid);
			jsonObj.put("lid", lid);
			jsonObj.put("realname", realName);
			jsonObj.put("tel", tel);
			jsonObj.put("address", address);

			InputStream is = doRequest(HttpUrl.put_address__url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),
						ABCResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return abcResult;
	}

	// 签到

	public ABCResult getSignUrl(String uid) {
		// Posts appid and uid to get_mall_sign__url; the empty ABCResult is returned on failure.
		ABCResult abcResult = new ABCResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("uid", uid);

			InputStream is = doRequest(HttpUrl.get_mall_sign__url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),
						ABCResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return abcResult;
	}

	// 用户登录
	public RealLoginResult requestLoginUrl(String user_login,
			String user_pass, String cpsId) {
		// Sends the password inside the JSON body, which doRequest then encrypts and gzips. The
		// empty RealLoginResult is returned on failure, so callers must inspect its fields rather
		// than test for null.
		RealLoginResult realLoginResult = new RealLoginResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("username", user_login);
			jsonObj.put("password", user_pass);
			jsonObj.put("cpsId", cpsId);
			jsonObj.put("imei", MyApplication.imei);

			InputStream is = doRequest(HttpUrl.login_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				// Logs the decoded reply text.
				Log.i("login", back);
				jsonObj = new JSONObject(back);
				realLoginResult = new Gson().fromJson(jsonObj.toString(),
						RealLoginResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return realLoginResult;
	}

	// 游戏专区获取代金券
	public ABCResult getGameDjq(String gid) {
		// Uses the stored username and appid with the given gid; the empty ABCResult is returned
		// on failure.
		ABCResult abcResult = new ABCResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("gid", gid);

			InputStream is = doRequest(HttpUrl.get_game_djq,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),ABCResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return abcResult;
	}

	// 普通注册
	public RegisterResult requestNormalRegisterUrl(String user_login,
			String user_pass, String cpsId) {
		// Sends the name under user_login (login uses username) and adds imei and inviteUid from
		// MyApplication. The empty RegisterResult is returned on failure.
		RegisterResult registerResult = new RegisterResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("user_login", user_login);
			jsonObj.put("password", user_pass);
			jsonObj.put("cpsId", cpsId);
			jsonObj.put("imei", MyApplication.imei);
			jsonObj.put("inviteUid", MyApplication.inviteUid);

			InputStream is = doRequest(HttpUrl.normal_register_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				registerResult = new Gson().fromJson(jsonObj.toString(),
						RegisterResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return registerResult;
	}

	// 忘记密码
	public YzmResult requestForgetPwdUrl(String mobile, String code,
			String user_pass, String user_pass2, String cpsId) {
		// Both password entries are sent, as password and repassword; nothing here compares them.
		// The verification code goes under yzm. The empty YzmResult is returned on failure.
		YzmResult yzmResult = new YzmResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("phone", mobile);
			jsonObj.put("password", user_pass);
			jsonObj.put("repassword", user_pass2);
			jsonObj.put("yzm", code);
			jsonObj.put("cpsId", cpsId);

			InputStream is = doRequest(HttpUrl.forgetpwd_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				yzmResult = new Gson().fromJson(jsonObj.toString(),
						YzmResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return yzmResult;
	}

	// 手机号注册
	public YzmResult requestPhoneResgisterUrl(String mobile, String code,
			String user_pass, String cpsId) {
		// Like requestForgetPwdUrl but sends a single password and adds imei and inviteUid. The
		// empty YzmResult is returned on failure.
		YzmResult yzmResult = new YzmResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("phone", mobile);
			jsonObj.put("password", user_pass);
			jsonObj.put("yzm", code);
			jsonObj.put("cpsId", cpsId);
			jsonObj.put("imei", MyApplication.imei);
			jsonObj.put("inviteUid", MyApplication.inviteUid);

			InputStream is = doRequest(HttpUrl.phone_register_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				yzmResult = new Gson().fromJson(jsonObj.toString(),
						YzmResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return yzmResult;
	}

	/**
	 * Blocking form of getCode with an explicit uid; the empty GiftCode is returned on failure.
	 */
	public GiftCode getCodeUrl(String cid, String UID) {
		GiftCode code = new GiftCode();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("cid", cid);
			jsonObj.put("uid", UID);
			InputStream is = doRequest(HttpUrl.getCode, jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				code = new Gson().fromJson(jsonObj.toString(), GiftCode.class);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * Asynchronous form of getCodeUrl that takes the uid from MyApplication.id and posts through
	 * postEncrypt.
	 */
	public void getCode(String cid, final OkHttpClientManager.ResultCallback<GiftCode> listener) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("appid", MyApplication.appId);
		params.put("cid", cid);
		params.put("uid", MyApplication.id);
		OkHttpClientManager.postEncrypt(HttpUrl.getCode, params, listener);
	}

	/**
	 * Posts uid, phone and the code under yzm to getBinding; the empty BindResult is returned on
	 * failure.
	 */
	public BindResult getBindingUrl(String UID, String phone, String yzm) {
		BindResult code = new BindResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("uid", UID);
			jsonObj.put("phone", phone);
			jsonObj.put("yzm", yzm);
			InputStream is = doRequest(HttpUrl.getBinding, jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				code = new Gson().fromJson(jsonObj.toString(), BindResult.class);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * Sends only uid, with no appid, to getAuthentication; the empty CheckResult is returned on
	 * failure.
	 */
	public CheckResult getAuthentication(String uid) {
		CheckResult code = new CheckResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("uid", uid);
			InputStream is = doRequest(HttpUrl.getAuthentication, jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				code = new Gson().fromJson(jsonObj.toString(), CheckResult.class);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * The three values go under the short keys i, id and r. The empty CheckResult is returned on
	 * failure.
	 */
	public CheckResult setAuthentication(String uid, String id_card, String realname) {
		CheckResult code = new CheckResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("i", uid);
			jsonObj.put("id", id_card);
			jsonObj.put("r", realname);
			InputStream is = doRequest(HttpUrl.setAuthentication, jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				code = new Gson().fromJson(jsonObj.toString(), CheckResult.class);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * Posts appid, uid and the new name; the empty YzmResult is returned on failure.
	 */
	public YzmResult getChangeNameUrl(String uid, String name) {
		YzmResult changeName = new YzmResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("uid", uid);
			jsonObj.put("name", name);
			InputStream is = doRequest(HttpUrl.get_changename_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				changeName = new Gson().fromJson(jsonObj.toString(),YzmResult.class);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return changeName;
	}

	/**
	 * Posts appid, uid and username to get_checkIsVip_url; the empty VIPResult is returned on
	 * failure.
	 */
	public VIPResult getCheckIsVip(String uid, String username) {
		VIPResult vipResult = new VIPResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("uid", uid);
			jsonObj.put("username", username);
			InputStream is = doRequest(HttpUrl.get_checkIsVip_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				vipResult = new Gson().fromJson(jsonObj.toString(),
						VIPResult.class);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return vipResult;
	}

	/**
	 * Sends only username; the empty CheckPtbResult is returned on failure.
	 */
	public CheckPtbResult getptbGold(String username) {
		CheckPtbResult ptbrResult = new CheckPtbResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("username", username);
			InputStream is = doRequest(HttpUrl.get_getptb_url,jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				ptbrResult = new Gson().fromJson(jsonObj.toString(),CheckPtbResult.class);
				return ptbrResult;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ptbrResult;
	}

	/**
	 * Sends the old and new password under oldPass and newPass; the empty YzmResult is returned on
	 * failure.
	 */
	public YzmResult setPassUrl(String oldPass, String newPass, String uid) {
		YzmResult yzmResult = new YzmResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("uid", uid);
			jsonObj.put("oldPass", oldPass);
			jsonObj.put("newPass", newPass);
			InputStream is = doRequest(HttpUrl.set_pass_url, jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				yzmResult = new Gson().fromJson(jsonObj.toString(),
						YzmResult.class);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return yzmResult;
	}

	/**
	 * jsonStr is the full request body built by the caller. The reply fills the ResultCode through
	 * parseLoginJson. The empty ResultCode is returned when the request fails.
	 */
	public ResultCode visitorLogin(String jsonStr) {
		InputStream is = doRequest(HttpUrl.URL_USER_TOURIST, jsonStr);
		ResultCode result = new ResultCode();
		try {
			String backJson=unzip(is);
			if(backJson!=null){
				JSONObject jsonObj = new JSONObject(backJson);
				result.parseLoginJson(jsonObj);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * jsonStr is the full request body built by the caller. The result is never null.
	 */
	public WXLoginResult WeixinLogin(String jsonStr) {

		WXLoginResult wxLoginResult = new WXLoginResult();
		try {
			String back = unzip(doRequest(HttpUrl.URL_WEICHAT_LOGIN, jsonStr));
			// This placeholder object is replaced only when a reply arrives; when back is null,
			// wxLoginResult stays the empty instance.
			JSONObject jsonObj = new JSONObject();
			if (back != null) {
				jsonObj = new JSONObject(back);
				wxLoginResult = new Gson().fromJson(jsonObj.toString(),WXLoginResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return wxLoginResult;
	}

	/**
	 * There are three outcomes. Null comes back when the reply's "a" equals the string "-1". A
	 * parsed CheckBindResult comes back otherwise. The empty CheckBindResult comes back when the
	 * request fails or "a" is missing, since get then throws.
	 */
	public CheckBindResult getcheckBindingUrl() {
		CheckBindResult code = new CheckBindResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("uid", MyApplication.id);
			InputStream is = doRequest(HttpUrl.getcheckBinding,jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				// get returns an Object, so equals("-1") matches only a JSON string. A numeric -1
				// in the reply goes on to Gson instead of returning null.
				if (jsonObj.get("a").equals("-1")) {
					return null;
				} else {
					Gson gson = new Gson();
					code = gson.fromJson(jsonObj.toString(),CheckBindResult.class);
					return code;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	public CancelBind getcancelBindingUrl(String yzm) {
		// Sends uid and the verification code under yzm to getchangeBinding; the empty CancelBind
		// is returned on failure.
		CancelBind code = new CancelBind();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("yzm", yzm);
			InputStream is = doRequest(HttpUrl.getchangeBinding, jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				Gson gson = new Gson();
				code = gson.fromJson(jsonObj.toString(),CancelBind.class);
				return code;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 官方支付宝支付
	 * 
	 * @param pt
	 *            支付方式
	 * @param b
	 *            金额
	 * @param c
	 *            用户名称
	 * @param x
	 *            订单号
	 * @param k
	 *            渠道号
	 * @param l
	 *            商品名称
	 * @param y
	 *            商品描述
	 * @param tt
	 *            交易号
	 * @return
	 */
	public ResultCode OfficialDeal(String pt, String b, String c, String x,
			String k, String l, String y, String tt) {
		// b is a String here, so the amount goes out as a JSON string, unlike the numeric b of
		// alipayServer. Posts to buy_pay without j and parses with parseAlipayJson; null on
		// failure.
		ResultCode resultCode = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("z", pt);
			jsonObj.put("b", b);
			jsonObj.put("c", c);
			jsonObj.put("x", x);
			jsonObj.put("k", k);
			jsonObj.put("l", l);
			jsonObj.put("y", y);
			jsonObj.put("tt", tt);
			// 发送
			InputStream is = doRequest(HttpUrl.buy_pay, jsonObj.toString());
			String str = unzip(is);
			if (str != null) {
				jsonObj = new JSONObject(str);
				resultCode = new ResultCode();
				resultCode.parseAlipayJson(jsonObj);
				return resultCode;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return resultCode;
	}

	/**
	 * 官方微信支付
	 * 
	 * @param pt
	 *            支付方式
	 * @param b
	 *            金额
	 * @param c
	 *            用户名称
	 * @param x
	 *            订单号
	 * @param k
	 *            渠道号
	 * @param l
	 *            商品名称
	 * @param y
	 *            商品描述
	 * @param tt
	 *            交易号
	 * @return
	 */
	public ResultCode OfficialWXDeal(String pt, String b, String c, String x,
			String k, String l, String y, String tt) {
		// Same endpoint and parser as OfficialDeal; the only difference is the added j from
		// MyApplication.appId.
		ResultCode resultCode = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("z", pt);
			jsonObj.put("b", b);
			jsonObj.put("c", c);
			jsonObj.put("j", MyApplication.appId);
			jsonObj.put("x", x);
			jsonObj.put("k", k);
			jsonObj.put("l", l);
			jsonObj.put("y", y);
			jsonObj.put("tt", tt);
			// 发送
			InputStream is = doRequest(HttpUrl.buy_pay, jsonObj.toString());
			String str = unzip(is);
			if (str != null) {
				jsonObj = new JSONObject(str);
				resultCode = new ResultCode();
				resultCode.parseAlipayJson(jsonObj);
				return resultCode;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return resultCode;
	}

	/**
	 * 官方JZ支付
	 * 
	 * @param pt
	 *            支付方式
	 * @param b
	 *            金额
	 * @param c
	 *            用户名称
	 * @param x
	 *            订单号
	 * @param k
	 *            渠道号
	 * @param l
	 *            商品名称
	 * @param y
	 *            商品描述
	 * @param tt
	 *            交易号
	 * @return
	 */
	public ResultCode chargeJZDeal(String pt, String b, String c, String x,
			String k, String l, String y, String tt) {
		// Same keys as OfficialDeal but sent to DEAL_JZPAY; null on failure.
		ResultCode resultCode = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("z", pt);
			jsonObj.put("b", b);
			jsonObj.put("c", c);
			jsonObj.put("x", x);
			jsonObj.put("k", k);
			jsonObj.put("l", l);
			jsonObj.put("y", y);
			jsonObj.put("tt", tt);
			// 发送
			InputStream is = doRequest(HttpUrl.DEAL_JZPAY, jsonObj.toString());
			String str = unzip(is);
			if (str != null) {
				jsonObj = new JSONObject(str);
				resultCode = new ResultCode();
				resultCode.parseAlipayJson(jsonObj);
				return resultCode;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return resultCode;
	}

	/**
	 * Sends one multipart part per file, all named personal_image[] so the server receives them as
	 * a list; an empty array sends no image part. The literal "6" goes between game_username and
	 * game_pswd. A null body or a reply missing a, b or c reports failure.
	 */
	public void dealSell(String game_sx, String xh_id, String uid, String god_tp, String price, String give_price,
	                     String short_title, String desc, String game_hand, String game_username, String game_pswd, File[] files, final dealSellCallback callback) {
		// The array is sized by files.length; i supplies the slot index that the for-each loop
		// lacks.
		MultipartBody.Part[] parts = new MultipartBody.Part[files.length];
		int i = 0;
		for (File file : files) {
			RequestBody mediaType = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			parts[i] = MultipartBody.Part.createFormData("personal_image[]", file.getName(), mediaType);
			i++;
		}
		API.Retrofit().dealSell(game_sx, xh_id, uid, god_tp, price, give_price, short_title, desc, game_hand, game_username, "6", game_pswd, parts).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				String body = response.body();
				if (body == null) {
					callback.failure("请求失败");
					return;
				}
				try {
					// The reply must hold "a", "b" and "c". Any missing key calls failure.
					JSONObject object = new JSONObject(body);
					ABCResult result = new ABCResult();
					result.setA(object.getString("a"));
					result.setB(object.getString("b"));
					result.setC(object.getString("c"));
					callback.success(result);
				} catch (JSONException e) {
					e.printStackTrace();
					callback.failure("请求失败");
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtils.d(t.toString());
				// The throwable's text, not a fixed message, is handed to the callback.
				callback.failure(t.toString());
			}
		});
	}

	/**
	 * Same as dealSell with the extra code argument placed before the image parts, sent through
	 * dealSellModify.
	 */
	public void dealSellModify(String game_sx, String xh_id, String uid, String god_tp, String price, String give_price,
	                           String short_title, String desc, String game_hand, String game_username, String game_pswd, String code,
	                           File[] files, final dealSellCallback callback) {
		MultipartBody.Part[] parts = new MultipartBody.Part[files.length];
		int i = 0;
		for (File file : files) {
			RequestBody mediaType = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			parts[i] = MultipartBody.Part.createFormData("personal_image[]", file.getName(), mediaType);
			i++;
		}
		API.Retrofit().dealSellModify(game_sx, xh_id, uid, god_tp, price, give_price, short_title, desc, game_hand, game_username, "6", game_pswd, code, parts).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				String body = response.body();
				if (body == null) {
					callback.failure("请求失败");
					return;
				}
				try {
					JSONObject object = new JSONObject(body);
					ABCResult result = new ABCResult();
					result.setA(object.getString("a"));
					result.setB(object.getString("b"));
					result.setC(object.getString("c"));
					callback.success(result);
				} catch (JSONException e) {
					e.printStackTrace();
					callback.failure("请求失败");
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtils.d(t.toString());
				callback.failure(t.toString());
			}
		});
	}

	/**
	 * Same request shape as dealSell through dealRecycle. Here onFailure reports the fixed message
	 * instead of the throwable text.
	 */
	public void dealRecycle(String game_sx, String xh_id, String uid, String god_tp, String price, String give_price,
	                        String short_title, String desc, String game_hand, String game_username, String game_pswd, File[] files, final dealSellCallback callback) {
		MultipartBody.Part[] parts = new MultipartBody.Part[files.length];
		int i = 0;
		for (File file : files) {
			RequestBody mediaType = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			parts[i] = MultipartBody.Part.createFormData("personal_image[]", file.getName(), mediaType);
			i++;
		}
		API.Retrofit().dealRecycle(game_sx, xh_id, uid, god_tp, price, give_price, short_title, desc, game_hand, game_username, "6", game_pswd, parts).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				String body = response.body();
				try {
					JSONObject object = new JSONObject(body);
					ABCResult result = new ABCResult();
					result.setA(object.getString("a"));
					result.setB(object.getString("b"));
					result.setC(object.getString("c"));
					callback.success(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtils.d(t.toString());
				callback.failure("请求失败");
			}
		});
	}

	/**
	 * dealRecycle plus the extra code argument, sent through dealRecycleModify.
	 */
	public void dealRecycleModify(String game_sx, String xh_id, String uid, String god_tp, String price, String give_price,
	                              String short_title, String desc, String game_hand, String game_username, String game_pswd, String code,
	                              File[] files, final dealSellCallback callback) {
		MultipartBody.Part[] parts = new MultipartBody.Part[files.length];
		int i = 0;
		for (File file : files) {
			RequestBody mediaType = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			parts[i] = MultipartBody.Part.createFormData("personal_image[]", file.getName(), mediaType);
			i++;
		}
		API.Retrofit().dealRecycleModify(game_sx, xh_id, uid, god_tp, price, give_price, short_title, desc, game_hand, game_username, "6", game_pswd, code, parts).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				String body = response.body();
				try {
					JSONObject object = new JSONObject(body);
					ABCResult result = new ABCResult();
					result.setA(object.getString("a"));
					result.setB(object.getString("b"));
					result.setC(object.getString("c"));
					callback.success(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtils.d(t.toString());
				callback.failure("请求失败");
			}
		});
	}


	/**
	 * Result contract for the multipart calls. success receives an ABCResult holding the reply's
	 * a, b and c (only a and b for sendComment). failure receives a message.
	 */
	public interface dealSellCallback {
		void success(ABCResult result);

		void failure(String msg);
	}

	// 问题回复 =>评论
	public WriteCommentResult sendQuestionUrl(String gid, String pid,
			String content) {
		// Same endpoint and fields as sendCommentUrl; the added type1 value "5" is the only
		// difference.
		WriteCommentResult writeCommentResult = new WriteCommentResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("gid", gid);
			jsonObj.put("pid", pid);
			jsonObj.put("content", content);
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("type1", "5");
			// 发送
			InputStream is = doRequest(HttpUrl.send_gamedetailcomments_url,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				writeCommentResult = new Gson().fromJson(jsonObj.toString(),
						WriteCommentResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return writeCommentResult;
	}

	// 请求问题列表
	public CommentsResult getAnswerList(int pagecode, String gid,
			String comment_ID) {
		// Same request as getSecondCommentUrl plus type1 "5", also read as plain text through
		// dorequest.
		CommentsResult commentsResult = new CommentsResult();
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("gid", gid);
			jsonObj.put("pagecode", pagecode);
			jsonObj.put("comments_id", comment_ID);
			jsonObj.put("uid", MyApplication.id);
			jsonObj.put("appid", MyApplication.appId);
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("type1", "5");
			// 发送
			InputStream is = doRequest(HttpUrl.get_Segamedetailcomments_url,
					jsonObj.toString());
			String back = dorequest(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				commentsResult = new Gson().fromJson(jsonObj.toString(),
						CommentsResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return commentsResult;
	}

	// 领取积分
	public ABCResult AchieveTask(String tid, String id) {

		// Unlike the earlier ABCResult methods, this one returns null on a failed request or a
		// non-JSON reply, so callers must null-check. AcceptTask and getReward follow the same
		// rule.
		ABCResult abcResult = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("tid", tid);
			jsonObj.put("id", id);
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("appid", MyApplication.appId);

			// 发送
			InputStream is = doRequest(HttpUrl.ACHIEVE_TASK,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),
						ABCResult.class);

				return abcResult;
			}
		} catch (JSONException e1) {
			LogUtils.e("领取积分数据解析异常");
			e1.printStackTrace();
		}

		return abcResult;
	}

	// 领取任务
	public ABCResult AcceptTask(String tid) {
		// Posts tid with the user fields to accept_try_task; null on failure.
		ABCResult abcResult = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("tid", tid);
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("appid", MyApplication.appId);

			// 发送
			InputStream is = doRequest(HttpUrl.accept_try_task,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),
						ABCResult.class);

				return abcResult;
			}
		} catch (JSONException e1) {
			LogUtils.e("领取任务数据解析异常");
			e1.printStackTrace();
		}

		return abcResult;

	}

	// 领取奖励
	public ABCResult getReward(String tid) {

		// Posts tid with the user fields to get_task_reward; null on failure.
		ABCResult abcResult = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("tid", tid);
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("appid", MyApplication.appId);

			// 发送
			InputStream is = doRequest(HttpUrl.get_task_reward,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),
						ABCResult.class);

				return abcResult;
			}
		} catch (JSONException e1) {
			LogUtils.e("领取任务奖励数据解析异常");
			e1.printStackTrace();
		}
		return abcResult;
	}

	//= =======================投诉=======================
	public ABCResult sendComplain(ComplainActivity.ComplainData data) {
		// Every getter chain must be non-null: getGame, getXiaohao, getServer, getRole, getImgs
		// and getComplainType. A null there throws NullPointerException, which the JSONException
		// catch does not cover. Null comes back on a failed request or a non-JSON reply.
		ABCResult abcResult = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("description", data.getComplainContent());
			jsonObj.put("contact", data.getPhone());
			jsonObj.put("qq", data.getQq());
			jsonObj.put("yzm", data.getVerifyCode());
			jsonObj.put("gid", data.getGame().getGameid());
			jsonObj.put("xh", data.getXiaohao().getXiaohao_id());
			jsonObj.put("server", data.getServer().getZoneid());
			jsonObj.put("role", data.getRole().getRoleid());
			jsonObj.put("more", data.getMore());
			// Both arrays keep the order of the source lists; an empty list is sent as [].
			JSONArray imgLists = new JSONArray();
			for (String url : data.getImgs()) {
				imgLists.put(url);
			}
			JSONArray types = new JSONArray();
			for(String type : data.getComplainType()) {
				types.put(type);
			}
			jsonObj.put("imagelists", imgLists);
			jsonObj.put("questionlists", types);

			LogUtils.e("看看" + jsonObj.toString());
			// 发送
			InputStream is = doRequest(HttpUrl.send_complain,
					jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),
						ABCResult.class);

				return abcResult;
			}
		} catch (JSONException e1) {
			LogUtils.e("提交投诉数据解析异常");
			e1.printStackTrace();
		}

		return abcResult;
	}

	/**
	 * Like uploadPortrait but with no id part; a null body is reported as a failure before any
	 * parsing.
	 */
	public void uploadComplainImg(File file, final headPortraitLoadCallback callback) {

		RequestBody mediaType = RequestBody.create(MediaType.parse("image/jpeg"), file);
		MultipartBody.Part part = MultipartBody.Part.createFormData("personal_image", file.getName(), mediaType);

		API.Retrofit().uploadComplainImage(part).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				String body = response.body();
				if (body == null) {
					callback.failure("请求失败");
					return;
				}
				String c = null;
				try {
					c = new JSONObject(body).getString("c");
					callback.success(c);
				} catch (JSONException e) {
					e.printStackTrace();
					callback.failure("请求失败");
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				callback.failure("请求失败");
			}
		});
	}

	/**
	 * Posts cid and username to get_coupon; null on failure.
	 */
	public ABCResult getCoupon(String cid) {

		ABCResult abcResult = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("cid", cid);
			jsonObj.put("username", MyApplication.username);

			// 发送
			InputStream is = doRequest(HttpUrl.get_coupon, jsonObj.toString());
			String back = unzip(is);
			if (back != null) {
				jsonObj = new JSONObject(back);
				abcResult = new Gson().fromJson(jsonObj.toString(),ABCResult.class);

				return abcResult;
			}
		} catch (JSONException e1) {
			LogUtils.e("领取抵扣券数据解析异常");
			e1.printStackTrace();
		}

		return abcResult;
	}

	/**
	 * Multipart form of sendCommentUrl. The user fields come from MyApplication, the images go as
	 * personal_image[] parts, and only a and b are read from the reply.
	 */
	public void sendComment(String game_id, String suggest_id, String content, File[] files, final dealSellCallback callback) {

		MultipartBody.Part[] parts = new MultipartBody.Part[files.length];
		int i = 0;
		for (File file : files) {
			RequestBody mediaType = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			parts[i] = MultipartBody.Part.createFormData("personal_image[]", file.getName(), mediaType);
			i++;
		}
		API.Retrofit().comment(game_id, suggest_id, content, MyApplication.id, MyApplication.appId,
				MyApplication.username, parts).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				String body = response.body();
				if (body == null) {
					callback.failure("请求失败");
					return;
				}
				LogUtils.e("提交图片评论" + body);
				try {
					JSONObject object = new JSONObject(body);
					ABCResult result = new ABCResult();
					result.setA(object.getString("a"));
					result.setB(object.getString("b"));
					callback.success(result);
				} catch (JSONException e) {
					e.printStackTrace();
					callback.failure("请求失败");
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				LogUtils.d(t.toString());
				callback.failure(t.toString());
			}
		});
	}

	/**
	 * Fills c, h and j from MyApplication and k from APPUtil.getAgentId, using the static context
	 * kept by getInstance. os goes out as the string "0". Null on failure.
	 */
	public ResultCode payCard(String pt, String b, String x, String l, String y) {
		ResultCode resultCode = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("z", pt);
			jsonObj.put("b", b);
			jsonObj.put("c", MyApplication.username);
			jsonObj.put("os", "0");
			jsonObj.put("x", x);
			jsonObj.put("h", MyApplication.imei);
			jsonObj.put("j", MyApplication.appId);
			jsonObj.put("k", APPUtil.getAgentId(ctx));
			jsonObj.put("l", l);
			jsonObj.put("y", y);
			// 发送
			InputStream is = doRequest(HttpUrl.go_card_pay, jsonObj.toString());
			String str = unzip(is);
			if (str != null) {
				jsonObj = new JSONObject(str);
				resultCode = new ResultCode();
				resultCode.parseAlipayJson(jsonObj);
				return resultCode;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return resultCode;
	}

	public MonthCardStatus getCardStatus() {
		// Null comes back when the request fails or the reply is not a JSON object.
		MonthCardStatus monthCardStatus = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("username", MyApplication.username);
			// 发送
			InputStream is = doRequest(HttpUrl.get_card_status, jsonObj.toString());
			String str = unzip(is);
			if (str != null) {
				jsonObj = new JSONObject(str);
				monthCardStatus = new Gson().fromJson(jsonObj.toString(), MonthCardStatus.class);
				return monthCardStatus;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return monthCardStatus;
	}

	public ABCResult getCardReward() {
		// Posts only username to get_card_reward; null on failure.
		ABCResult result = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("username", MyApplication.username);
			// 发送
			InputStream is = doRequest(HttpUrl.get_card_reward, jsonObj.toString());
			String str = unzip(is);
			if (str != null) {
				jsonObj = new JSONObject(str);
				result = new Gson().fromJson(jsonObj.toString(), ABCResult.class);
				return result;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return result;
	}

	//放弃
	public ABCResult abandon(String tid) {
		// Posts username and tid to abandon_task; null on failure.
		ABCResult result = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("tid", tid);
			// 发送
			InputStream is = doRequest(HttpUrl.abandon_task, jsonObj.toString());
			String str = unzip(is);
			if (str != null) {
				jsonObj = new JSONObject(str);
				result = new Gson().fromJson(jsonObj.toString(), ABCResult.class);
				return result;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return result;
	}

	public ABCResult getCDKReward(String code) {
		// Fixes pt to "an"; getCDKReward with a callback is the asynchronous form of this call.
		ABCResult result = null;
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("code", code);
			jsonObj.put("pt", "an");
			// 发送
			InputStream is = doRequest(HttpUrl.get_cdk_reward, jsonObj.toString());
			String str = unzip(is);
			if (str != null) {
				jsonObj = new JSONObject(str);
				result = new Gson().fromJson(jsonObj.toString(), ABCResult.class);
				return result;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return result;
	}

	/**
	 * Posts the same three fields as the blocking overload through postEncrypt.
	 */
	public void getCDKReward(String code, OkHttpClientManager.ResultCallback<ABCResult> callback) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("username", MyApplication.username);
		params.put("code", code);
		params.put("pt", "an");
		OkHttpClientManager.postEncrypt(HttpUrl.get_cdk_reward, params, callback);
	}

	/**
	 * Returns unzip's decoded text without parsing it. That text is null when the request fails,
	 * and "" only when building the request JSON throws.
	 */
	public String getCoinAddPrize(String customerTaskId, String customerTaskCount) {
		try {
			// 1.包各请求数据(用json)
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("id", customerTaskId);
			jsonObj.put("username", MyApplication.username);
			jsonObj.put("count", customerTaskCount);
			// 发送
			InputStream is = doRequest(HttpUrl.get_coin_add_prize, jsonObj.toString());
			return unzip(is);
		} catch (JSONException e1) {
		}
		return "";
	}

	/**
	 * z is chosen by useALI, and the product name fills both l and y. os is sent as the number 0,
	 * where payCard sends the string "0". Null on a failed request or a non-JSON reply.
	 */
	public ResultCode payForCard(boolean useALI, String orderID, PayData payData) {
		try {
			JSONObject object = new JSONObject();
			object.put("z", useALI ? "zfb" : "wx");
			object.put("b", payData.getAmount());
			object.put("c", MyApplication.username);
			object.put("os", 0);
			object.put("x", orderID);
			object.put("h", MyApplication.imei);
			object.put("j", MyApplication.appId);
			object.put("k", APPUtil.getAgentId(ctx));
			object.put("l", payData.getName());
			object.put("y", payData.getName());
			InputStream is = doRequest(HttpUrl.URL_PAY_FOR_CARD, object.toString());
			String back = unzip(is);
			if(back != null) {
				JSONObject jsonObject = new JSONObject(back);
				ResultCode result = new ResultCode();
				result.parseAlipayJson(jsonObject);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The reply goes straight to Gson without the JSONObject pass; only a JSONException from
	 * building the request is caught. Null on a failed request.
	 */
	public ABCResult cardGain() {
		try {
			JSONObject object = new JSONObject();
			object.put("username", MyApplication.username);
			InputStream is = doRequest(HttpUrl.URL_FLB_GAIN, object.toString());
			String back = unzip(is);
			if(back != null) {
				return new Gson().fromJson(back, ABCResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Maps the reply with Gson, not with the parseJson used by searchPtbOrder, so the result
	 * depends on PayRecordsResult's field names matching the reply. Null on a failed request.
	 */
	public PayRecordsResult cardRecord(int page) {
		try {
			JSONObject object = new JSONObject();
			object.put("d", MyApplication.id);
			object.put("c", MyApplication.username);
			object.put("pagecode", page);
			InputStream is = doRequest(HttpUrl.URL_CARD_RECORD, object.toString());
			String back = unzip(is);
			if(back != null) {
				return new Gson().fromJson(back, PayRecordsResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * isGold2Coin selects URL_GOLD_2_OCIN_RECORD over URL_COIN_RECORD; the body and parsing match
	 * cardRecord.
	 */
	public PayRecordsResult coinRecord(int page, boolean isGold2Coin) {
		try {
			JSONObject object = new JSONObject();
			object.put("d", MyApplication.id);
			object.put("c", MyApplication.username);
			object.put("pagecode", page);
			InputStream is = doRequest(isGold2Coin ? HttpUrl.URL_GOLD_2_OCIN_RECORD : HttpUrl.URL_COIN_RECORD, object.toString());
			String back = unzip(is);
			if(back != null) {
				return new Gson().fromJson(back, PayRecordsResult.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * JsonSyntaxException is caught as well, so a reply that Gson cannot map also gives null.
	 */
	public UserResult getUserInfo() {
		try {
			JSONObject object = new JSONObject();
			object.put("username", MyApplication.username);
			InputStream is = doRequest(HttpUrl.URL_USER_INFO, object.toString());
			String back = unzip(is);
			if(back != null) {
				return new Gson().fromJson(back, UserResult.class);
			}
		} catch (JSONException | JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Asynchronous form of getUserInfo posting the same username field.
	 */
	public void getUser(OkHttpClientManager.ResultCallback<UserResult> callback) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("username", MyApplication.username);
		OkHttpClientManager.postEncrypt(HttpUrl.URL_USER_INFO, params, callback);
	}

	/**
	 * Sends uid and the gift id as cid; getRecycleCoupon sends username instead of uid.
	 */
	public void getRecycleGift(int giftID, OkHttpClientManager.ResultCallback<Result> callback) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("uid", MyApplication.id);
		params.put("cid", giftID);
		OkHttpClientManager.postEncrypt(HttpUrl.GET_RECYCLE_GIFT, params, callback);
	}

	public void getRecycleCoupon(int couponID, OkHttpClientManager.ResultCallback<Result> callback) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("username", MyApplication.username);
		params.put("cid", couponID);
		OkHttpClientManager.postEncrypt(HttpUrl.GET_RECYCLE_COUPON, params, callback);
	}

	/**
	 * Posts username and the page as pagecode to GET_RECYCLE_POINT_RECORD.
	 */
	public void getRecyclePointRecord(int currentPage, OkHttpClientManager.ResultCallback<RecyclePointRecordResult> callback) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("username", MyApplication.username);
		params.put("pagecode", currentPage);
		OkHttpClientManager.postEncrypt(HttpUrl.GET_RECYCLE_POINT_RECORD, params, callback);
	}

	/**
	 * A raw Map mixes String and numeric values. y joins game name and nickname with no separator,
	 * so "G" and "N" give "GN". The call goes through OkHttpClientManager.pay with true rather
	 * than postEncrypt.
	 */
	public void payForFleaMarket(boolean isALI, RecycleListResult.CBean.ListsBean list, OkHttpClientManager.ResultCallback<ResultCode> callback) {
		Map params = new LinkedHashMap<>();
		params.put("z", isALI ? "zfb" : "wx");
		params.put("b", list.getPrice());
		params.put("tt", list.getId());
		params.put("l", list.getGamename());
		params.put("y", list.getGamename() + list.getNickname());
		OkHttpClientManager.pay(true, HttpUrl.PAY_FLEA_MARKET, params, callback);
	}

	/**
	 * Maps the bean's fields to the server keys: voucher to djq, outVoucher to djq_old, gid to
	 * gid, outGid to gid_old.
	 */
	public void voucherTransfer(VoucherTransferBean bean, OkHttpClientManager.ResultCallback<Result> listener) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("appid", MyApplication.appId);
		params.put("username", MyApplication.username);
		params.put("djq", bean.getVoucher());
		params.put("djq_old", bean.getOutVoucher());
		params.put("gid", bean.getGid());
		params.put("gid_old", bean.getOutGid());
		OkHttpClientManager.postEncrypt(HttpUrl.URL_VOUCHER_TRANSFER, params, listener);
	}

	/**
	 * Reuses the same bean getters as voucherTransfer under other keys: getOutVoucher goes to
	 * starcoin and getOutGid to gid_starcoin.
	 */
	public void starTransfer(StarTransferBean bean, OkHttpClientManager.ResultCallback<Result> listener) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("appid", MyApplication.appId);
		params.put("username", MyApplication.username);
		params.put("djq", bean.getVoucher());
		params.put("starcoin", bean.getOutVoucher());
		params.put("gid_djq", bean.getGid());
		params.put("gid_starcoin", bean.getOutGid());
		OkHttpClientManager.postEncrypt(HttpUrl.URL_STAR_TO_VOUCHER, params, listener);
	}

	/**
	 * success receives the reply's "c" string and failure a message. uploadPortrait and
	 * uploadComplainImg are the two users of this callback.
	 */
	public interface headPortraitLoadCallback {
		void failure(String msg);
		void success(String id);
	}

}
