/*
 * Tells the chat input bar whether to show a group-task entry, answering key-value lookups made
 * under FilterName. The host calls getString with a JSON description of the chat, and only chats
 * of type 2 get a one-item JSON array that points to the group task list for that contact id.
 * Every other lookup, and both update methods, return nothing useful.
 */
package com.nd.sdp.im.assignment.component.provider;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 任务组件-群聊天窗底部功能项
 */
@Keep
public class AssignmentBottomFuncProvider extends KvDataProviderBase{

	private static final String TAG = "AssignmentBottomFuncProvider";
	/**
	 * 过滤器
	 */
	public static final String FilterName = "com.nd.social.im.GetChatInputMenuItem2";
	public static final String ProviderName = "com.nd.sdp.im.assignment.BottomFuncProvider";

	public AssignmentBottomFuncProvider() {
	}

	@Override
	public void upDate(Map<String, String> map) {

	}

	@Override
	public void upDate(String key, String value) {

	}

	@Override
	public List<String> getProviderFilter() {
		// A new single-element list is built on each call, so callers can change it without
		// touching any shared state.
		List<String> filters = new ArrayList<>();
		filters.add(FilterName);
		return filters;
	}

	@Override
	public String getProviderName() {
		return ProviderName;
	}

	@Override
	public Float getFloat(String key) throws NumberFormatException {
		return null;
	}

	@Override
	public String getString(String data) {
		Logger.d(TAG, "AssignmentBottomFuncProvider:" + data);
		if (TextUtils.isEmpty(data)) {
			return "";
		}else {
			try {
				JSONObject object = new JSONObject(data);
				// A missing "type" gives an empty string, and parseInt throws on it; the catch
				// below then turns that into "".
				int type = Integer.parseInt(object.optString("type"));
				//类型不是2时不提供底部功能项
				if (type != 2) {
					return "";
				}
				String id = object.optString("contactId");
				if (TextUtils.isEmpty(id)) {
					// An empty contactId falls back to "0", so the link ends in "gid=0".
					id = "0";
				}
				JSONArray array = new JSONArray();

				JSONObject obj = new JSONObject();
				obj.put("cmpId", "com.nd.sdp.component.grouptask");
				// The icon and title are stored as int resource ids, not as resolved drawables or
				// text.
				obj.put("icon", R.drawable.im_assignment_bottom_func_normal);
				obj.put("title", R.string.im_assignment_main_tab_title);
				obj.put("url", "cmp://com.nd.sdp.component.grouptask/show_list?gid=" + id);
				array.put(obj);
				String value = array.toString();
				Logger.d(TAG, "return value:" + value);
				return value;
			} catch (Exception e) {
				// Any JSON parse or put failure returns "", the same result as a non-type-2 chat.
				e.printStackTrace();
				return "";
			}
		}
	}

	@Override
	public Integer getInt(String key) throws NumberFormatException {
		return null;
	}

	@Override
	public Long getLong(String key) throws NumberFormatException {
		return null;
	}
}
