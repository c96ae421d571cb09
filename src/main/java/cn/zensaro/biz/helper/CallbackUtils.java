/*
 * Delivers results and progress to BasicCallback and ProgressUpdateCallback listeners, checks
 * arguments and session state before requests, and resolves user and group member display names.
 * Results go through postResult to dispatchResult, which either runs invokeCallback at once or
 * queues it on the UI or default executor, depending on the callback. The precondition checks log
 * through Logger and post fixed error codes to the caller's callback when they fail. A static
 * initializer fills the shared strings table that every log call and the prefix checks in
 * trimUserIds index into, so it must run before any method here is used.
 */
package cn.zensaro.biz.helper;

import android.text.TextUtils;

import cn.zensaro.biz.SessionState;
import cn.zensaro.biz.ClientHolder;
import cn.zensaro.biz.manager.GroupManager;
import cn.zensaro.biz.manager.UserManager;
import cn.zensaro.biz.cache.BlacklistRemover;
import cn.zensaro.biz.cache.MemberRemover;
import cn.zensaro.biz.conversation.ConversationStore;
import cn.zensaro.biz.entity.GroupEntity;
import cn.zensaro.biz.entity.MemberEntity;
import cn.zensaro.biz.entity.UserEntity;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.common.task.TaskExecutors;
import cn.zensaro.log.Logger;
import cn.zensaro.network.nativehttp.client.NativeHttpClient;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CallbackUtils {
	/**
	 * Created lazily by getHttpClient and then reused for the life of the process.
	 */
	private static NativeHttpClient httpClient = null;
	/**
	 * Holds 21 strings built once by the static initializer at the bottom of the class; indexes 1,
	 * 8 and 9 are read as a log tag and two id prefixes.
	 */
	private static final String[] strings;

	/**
	 * Synchronized on the class, so concurrent first calls still create only one client, built
	 * from the session context.
	 */
	public static synchronized NativeHttpClient getHttpClient() {
		if (null == httpClient) {
			httpClient = new NativeHttpClient(SessionState.getContext());
		}
		return httpClient;
	}

	/**
	 * Prefers a member's in-group display name and falls back to the user's own display name. A
	 * uid with neither record is skipped, so the result can be shorter than memberIds. For
	 * example, ids [1, 2, 3] where only 1 is a member and 3 is an unknown user give two names.
	 */
	public static List<String> getGroupMemberNames(long gid,
			List<Long> memberIds) {
		List<String> memberNames = new ArrayList();
		GroupEntity group = GroupManager.getInstance().getGroup(gid);
		// With null ids or an unknown group, the list comes from user records only, or is empty
		// when ids are null.
		if ((null == memberIds) || (null == group)) {
			return getUserDisplayNames(memberIds);
		}
		for (Iterator<Long> iterator = memberIds.iterator(); iterator.hasNext();) {
			long uid = iterator.next().longValue();
			String displayName = "";
			GroupMemberInfo memberInfo = group.getMemberInfo(uid);
			if (null != memberInfo) {
				displayName = memberInfo.getDisplayName();
			} else {
				UserEntity user = UserManager.getInstance().getUser(uid);
				if (null == user) {
					continue;
				}
				displayName = user.getDisplayName(true);
			}

			memberNames.add(displayName);
		}
		return memberNames;
	}

	/**
	 * Casts each UserInfo from UserManager to UserEntity to get the display name with its flag set
	 * to true.
	 */
	private static List<String> getUserDisplayNames(List<Long> memberIds) {
		List<String> displayNames = new ArrayList<String>();
		if (null != memberIds) {
			List<UserInfo> users = UserManager.getInstance().getUsers(memberIds);
			for (UserInfo userInfo : users) {
				displayNames.add(((UserEntity) userInfo).getDisplayName(true));
			}
		}
		return displayNames;
	}

	/**
	 * Fans one progress value out to every callback registered for this target and message id,
	 * scheduling each on its own executor. Returns quietly when nothing is registered.
	 */
	public static void notifyProgress(final String targetAppKey,
			final String targetId, int msgId, double offset) {
		Collection<ProgressUpdateCallback> progressCallbackList = CallbackRegistry
				.getProgressCallbacks(targetAppKey, targetId, msgId);
		if (progressCallbackList == null) {
			return;
		}
		for (final ProgressUpdateCallback callback : progressCallbackList) {
			Executor executor = TaskExecutors.defaultExecutor;
			if (callback.isRunInUIThread()) {
				executor = TaskExecutors.uiExecutor;
			}
			TaskExecutors.execute(new Callable() {
				// Filled by the static block below with three strings: a message for the callback
				// and a log tag and text for failures.
				private static final String[] strings;

				static {
					// Builds its three entries the same way as the class-level initializer, by
					// XOR-ing each character with a key that cycles through five values by
					// position, then interning the result.
					String[] values = new String[3];
					String s = "";
					int i = -1;
					int n = 0;
					outer: while (true) {
						char[] data = s.toCharArray();
						int length = data.length;
						int startIndex = 0;
						boolean decode = length <= 1;
						while (true) {
							if (decode) {
								int index = startIndex;
								while (true) {
									char deCode = data[startIndex];
									int keylength;
									switch (index % 5) {
									case 0:
										keylength = 17;
										break;
									case 1:
										keylength = 55;
										break;
									case 2:
										keylength = 97;
										break;
									case 3:
										keylength = 123;
										break;
									default:
										keylength = 72;
										break;
									}
									data[startIndex] = ((char) (deCode ^ keylength));
									index++;
									if (length != 0)
										break;
									startIndex = length;
								}
								startIndex = index;
								decode = false;
								continue;
							}
							if (length <= startIndex) {
								String result = new String(data).intern();
								switch (i) {
								case 0:
									values[n] = result;
									s = "";
									i = 1;
									n = 2;
									continue outer;
								case 1:
									values[n] = result;
									break outer;
								default:
									values[n] = result;
									s = "";
									i = 0;
									n = 1;
									continue outer;
								}
							}
							decode = true;
						}
					}
					strings = values;
				}

				// Reports progress as code 0 with the offset as the only extra argument. Any
				// Throwable is logged so one failing listener cannot stop the executor task.
				public Void call() throws Exception {
					try {
						CallbackUtils.postResult(callback, 0,
								strings[0], new Object[] { Double
										.valueOf(offset) });
					} catch (Throwable e) {
						Logger.error(strings[2],
								strings[1], e);
					}
					return null;
				}
			}, executor);
		}
	}

	/**
	 * Always asynchronous; a null callback is only logged.
	 */
	public static void postResult(BasicCallback callback, int code, String msg,
			Object... args) {
		dispatchResult(false, callback, code, msg, args);
	}

	/**
	 * Takes the registered callbacks, then clears them and the stored conversation before
	 * delivering, even when there are no callbacks. Each callback then receives ret and emsg
	 * asynchronously.
	 */
	public static void completeCallbacks(String appKey, String targetId,
			ConversationType type, int groupId, int ret, String emsg) {
		Collection<BasicCallback> taskCallbacks2 = CallbackRegistry
				.getCallbacks(appKey, targetId, groupId);
		Collection<BasicCallback> taskCallbacks = taskCallbacks2;
		CallbackRegistry.removeCallbacks(appKey, targetId, groupId);
		ConversationStore.removeConversation(appKey, targetId, type, groupId);
		if (null == taskCallbacks) {
			return;
		}
		for (BasicCallback callback : taskCallbacks)
			postResult(callback, ret, emsg);
	}

	/**
	 * Only acts above 500 ids. It keeps the elements from position 300 onward in the set's
	 * iteration order, so 520 ids shrink to 220. It then clears the matching cache entry chosen by
	 * the key's prefix.
	 */
	public static void trimUserIds(Set<Long> newUids,
			String uuidAndTarget) {
		if (500 < newUids.size()) {
			Logger.debug(strings[1], strings[7]+ newUids.size());
			List<Long> tmpUids = new ArrayList<Long>(newUids);
			List<Long> reservedUids = tmpUids.subList(300, tmpUids.size());
			newUids.retainAll(reservedUids);
			if (uuidAndTarget.startsWith(strings[9])) {
				MemberRemover.remove(uuidAndTarget);
			} else {
				if (uuidAndTarget.startsWith(strings[8])) {
					BlacklistRemover.remove(uuidAndTarget);
				}
			}
			Logger.debug(strings[1], strings[6]+ newUids.size());
		}
	}

	/**
	 * With isSync true, the callback runs on the calling thread before this returns. Otherwise it
	 * is queued on the UI executor when the callback asks for that, and on the default executor if
	 * not.
	 */
	public static void dispatchResult(final boolean isSync,
			final BasicCallback basicCallback, final int code,
			final String emsg, final Object... args) {
		if (basicCallback != null) {
			if (isSync) {
				invokeCallback(basicCallback, code, emsg, args);
			} else {
				Executor executor = TaskExecutors.defaultExecutor;
				if (basicCallback.isRunInUIThread()) {
					executor = TaskExecutors.uiExecutor;
				}
				TaskExecutors.execute(new Callable() {
					public Object call() throws Exception {
						CallbackUtils.invokeCallback(basicCallback, code, emsg,
								args);
						return null;
					}

				}, executor);
			}
		} else
			Logger.debug(strings[1],
					strings[11]);
	}

	/**
	 * Sorts entries with the newest ctime first and breaks ties by ascending user id. For example,
	 * ctimes 5 and 9 put 9 first.
	 */
	public static final class BlacklistComparator implements Comparator {
		public int compare(Object item1, Object item2) {
			JsonModels.BlacklistEntity obj1 = (JsonModels.BlacklistEntity) item1;
			JsonModels.BlacklistEntity obj2 = (JsonModels.BlacklistEntity) item2;
			if (obj1.ctime > obj2.ctime)
				return -1;
			if (obj1.ctime < obj2.ctime)
				return 1;
			if (obj1.userInfo.getUserID() > obj2.userInfo.getUserID()) {
				return 1;
			}
			if (obj1.userInfo.getUserID() < obj2.userInfo.getUserID()) {
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Sorts by ascending join time, then by ascending uid. Both items must be MemberEntity
	 * instances or the cast fails.
	 */
	public static final class GroupMemberComparator implements Comparator {
		public int compare(Object item1, Object item2) {
			GroupMemberInfo obj1 = (GroupMemberInfo) item1;
			GroupMemberInfo obj2 = (GroupMemberInfo) item2;
			if (obj1.getJoinGroupTime() > obj2.getJoinGroupTime())
				return 1;
			if (obj1.getJoinGroupTime() < obj2.getJoinGroupTime()) {
				return -1;
			}
			if (((MemberEntity) obj1).getUid() > ((MemberEntity) obj2).getUid()) {
				return 1;
			}
			if (((MemberEntity) obj1).getUid() < ((MemberEntity) obj2).getUid()) {
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Orders users by ascending user id.
	 */
	public static final class UserIdComparator implements Comparator {
		public int compare(Object item1, Object item2) {
			UserInfo obj1 = (UserInfo) item1;
			UserInfo obj2 = (UserInfo) item2;
			if (obj1.getUserID() > obj2.getUserID())
				return 1;
			if (obj1.getUserID() < obj2.getUserID()) {
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Ascending numeric order on Long values; nulls are not handled.
	 */
	public static final class LongComparator implements Comparator {
		public int compare(Object item1, Object item2) {
			Long obj1 = (Long) item1;
			Long obj2 = (Long) item2;
			if (obj1.longValue() > obj2.longValue())
				return 1;
			if (obj1.longValue() < obj2.longValue()) {
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Sorts announcements with the highest top time first. Among equal top times the newer ctime
	 * comes first, so announcements never pinned stay in newest-first order.
	 */
	public static final class AnnouncementComparator implements Comparator {
		public int compare(Object item1, Object item2) {
			GroupAnnouncement obj1 = (GroupAnnouncement) item1;
			GroupAnnouncement obj2 = (GroupAnnouncement) item2;
			if (obj1.getTopTime() > obj2.getTopTime())
				return -1;
			if (obj1.getTopTime() < obj2.getTopTime()) {
				return 1;
			}
			if (obj1.getCtime() > obj2.getCtime())
				return -1;
			if (obj1.getCtime() < obj2.getCtime()) {
				return 1;
			}
			return 0;
		}
	}

	/**
	 * Oldest message first by create time.
	 */
	public static final class MessageTimeComparator implements Comparator {
		public int compare(Object item1, Object item2) {
			Message obj1 = (Message) item1;
			Message obj2 = (Message) item2;
			if (obj1.getCreateTime() > obj2.getCreateTime())
				return 1;
			if (obj1.getCreateTime() < obj2.getCreateTime()) {
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Fails on the first null argument and logs the caller. Any Collection argument must also pass
	 * checkCollections, so an empty list or one with 501 items makes the whole check false.
	 */
	public static boolean checkNotNullArgs(String caller, Object... args) {
		for (int i = 0; i < args.length; i++) {
			if (null == args[i]) {
				Logger.info(
						strings[1],
						new StringBuilder().append(caller)
								.append(
										strings[12])
								.toString());
				return false;
			}
			if ((args[i] instanceof Collection)) {
				boolean result = checkCollections(caller,
						new Collection[] { (Collection) args[i] });
				if (!result) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Rejects an empty argument array. It also rejects any argument that is null, empty or
	 * whitespace-only, logging its index. For example, ("a", "  ") fails at index 1.
	 */
	public static boolean checkNotEmptyArgs(String caller, String... strArgs) {
		if (strArgs.length > 0) {
			for (int i = 0; i <= strArgs.length - 1; i++) {
				String arg = strArgs[i];
				if ((TextUtils.isEmpty(arg)) || (TextUtils.isEmpty(arg.trim()))) {
					Logger.info(
							strings[1],
							new StringBuilder().append(caller).append(strings[16]).append(i)
									.append(
											strings[15]).toString());

					return false;
				}
			}
			return true;
		}
		Logger.info(
				strings[1],
				new StringBuilder().append(caller)
						.append(
								strings[14]).toString());
		return false;
	}

	/**
	 * Checks only collections[0], which is the only element callers here pass. A collection that
	 * is empty, holds null or has more than 500 elements is rejected.
	 */
	private static boolean checkCollections(String caller,
			Collection... collections) {
		for (int i = 0; i <= 0; i++) {
			if (collections[i].isEmpty()) {
				Logger.info(
						strings[1],
						new StringBuilder().append(caller)
								.append(
										strings[18])
								.toString());
				return false;
			}
			if (collections[i].contains(null)) {
				return false;
			}
			if (500 < collections[i].size()) {
				Logger.info(
						strings[1],
						new StringBuilder().append(caller)
								.append(
										strings[17])
								.toString());
				return false;
			}
		}
		return true;
	}

	/**
	 * Treats a null shared client as meaning initialization has not happened.
	 */
	public static boolean checkInitialized(String caller) {
		if (null == ClientHolder.client) {
			Logger.info(
					strings[1],
					new StringBuilder().append(caller)
							.append(
									strings[0]).toString());

			return false;
		}
		return true;
	}

	/**
	 * A uid of 0 means no user is set in the session.
	 */
	public static boolean checkUid(String caller) {
		if (0L == SessionState.getUid()) {
			Logger.info(
					strings[1],
					new StringBuilder().append(caller)
							.append(
									strings[13]).toString());

			return false;
		}
		return true;
	}

	/**
	 * Runs three checks in a fixed order and stops at the first failure. It posts 871308 if not
	 * initialized, 871310 if not logged in and 871300 for a zero uid, so only one error reaches
	 * the callback.
	 */
	public static boolean checkPreconditions(String caller,
			BasicCallback callback) {
		if (!checkInitialized(caller)) {
			postResult(callback, 871308,
					strings[5]);

			return false;
		}
		if (!SessionState.isLoggedIn()) {
			postResult(callback, 871310,
					strings[4]);

			return false;
		}
		if (!checkUid(caller)) {
			postResult(callback, 871300,
					strings[3]);

			return false;
		}
		return true;
	}

	/**
	 * Same as checkPreconditions but without the logged-in check, so only codes 871308 and 871300
	 * can be posted.
	 */
	public static boolean checkLoginPreconditions(String caller,
			BasicCallback callback) {
		if (!checkInitialized(caller)) {
			postResult(callback, 871308,
					strings[5]);

			return false;
		}

		if (!checkUid(caller)) {
			postResult(callback, 871300,
					strings[3]);

			return false;
		}
		return true;
	}

	/**
	 * Reads the current uid under the class lock and logs it before returning.
	 */
	public static synchronized long getUid() {
		long uid = SessionState.getCurrentUid();
		Logger.debug(strings[1], new StringBuilder().append(strings[2]).append(uid).toString());
		return uid;
	}

	/**
	 * Adds the local time elapsed since the last sync to the server time captured then. For
	 * example, serverBase 1000000, localBase 400000 and now 400500 give 1000500.
	 */
	public static long getServerTime() {
		long serverBase = SessionState.getServerTimeBase();
		long localBase = SessionState.getLocalTimeBase();
		Logger.debug(
				strings[1],
				new StringBuilder().append(strings[20]).append(serverBase)
						.append(strings[19]).append(localBase).toString());

		return serverBase + (System.currentTimeMillis() - localBase);
	}

	/**
	 * Catches any Exception from the listener, logs its message and prints the stack trace. A
	 * faulty callback therefore never propagates into dispatchResult or the executor.
	 */
	private static void invokeCallback(BasicCallback basicCallback, int code,
			String emsg, Object[] args) {
		try {
			basicCallback.gotResult(code, emsg, args);
		} catch (Exception e) {
			Logger.warn(
					strings[1],
					new StringBuilder()
							.append(strings[10])
							.append(e.getMessage()).toString());

			e.printStackTrace();
		}
	}

	static {
		// Fills strings with 21 entries in index order, stepping i and n through each case. Each
		// entry is built by XOR-ing its characters with a key that cycles through five values by
		// position and is then interned.
		String[] values = new String[21];
		String s = "";
		int i = -1;
		int n = 0;
		String decodeStr = "";
		outer: while (true) {
			char[] data = s.toCharArray();
			int length = data.length;
			int startIndex = 0;
			boolean decode = length <= 1;
			while (true) {
				if (decode) {
					int index = startIndex;
					while (true) {
						char deCode = data[startIndex];
						int keylength;
						switch (index % 5) {
						case 0:
							keylength = 112;
							break;
						case 1:
							keylength = 50;
							break;
						case 2:
							keylength = 64;
							break;
						case 3:
							keylength = 97;
							break;
						default:
							keylength = 40;
							break;
						}
						data[startIndex] = ((char) (deCode ^ keylength));
						index++;
						if (length != 0)
							break;
						startIndex = length;
					}
					startIndex = index;
					decode = false;
					continue;
				}
				if (length <= startIndex) {
					String result = new String(data).intern();
					switch (i) {
					case 0:
						values[n] = result;
						s = decodeStr;
						i = 1;
						n = 2;
						continue outer;
					case 1:
						values[n] = result;
						s = decodeStr;
						i = 2;
						n = 3;
						continue outer;
					case 2:
						values[n] = result;
						s = decodeStr;
						i = 3;
						n = 4;
						continue outer;
					case 3:
						values[n] = result;
						s = decodeStr;
						i = 4;
						n = 5;
						continue outer;
					case 4:
						values[n] = result;
						s = decodeStr;
						i = 5;
						n = 6;
						continue outer;
					case 5:
						values[n] = result;
						s = decodeStr;
						i = 6;
						n = 7;
						continue outer;
					case 6:
						values[n] = result;
						s = decodeStr;
						i = 7;
						n = 8;
						continue outer;
					case 7:
						values[n] = result;
						s = decodeStr;
						i = 8;
						n = 9;
						continue outer;
					case 8:
						values[n] = result;
						s = decodeStr;
						i = 9;
						n = 10;
						continue outer;
					case 9:
						values[n] = result;
						s = decodeStr;
						i = 10;
						n = 11;
						continue outer;
					case 10:
						values[n] = result;
						s = decodeStr;
						i = 11;
						n = 12;
						continue outer;
					case 11:
						values[n] = result;
						s = decodeStr;
						i = 12;
						n = 13;
						continue outer;
					case 12:
						values[n] = result;
						s = decodeStr;
						i = 13;
						n = 14;
						continue outer;
					case 13:
						values[n] = result;
						s = decodeStr;
						i = 14;
						n = 15;
						continue outer;
					case 14:
						values[n] = result;
						s = decodeStr;
						i = 15;
						n = 16;
						continue outer;
					case 15:
						values[n] = result;
						s = decodeStr;
						i = 16;
						n = 17;
						continue outer;
					case 16:
						values[n] = result;
						s = decodeStr;
						i = 17;
						n = 18;
						continue outer;
					case 17:
						values[n] = result;
						s = decodeStr;
						i = 18;
						n = 19;
						continue outer;
					case 18:
						values[n] = result;
						s = decodeStr;
						i = 19;
						n = 20;
						continue outer;
					case 19:
						values[n] = result;
						break outer;
					default:
						values[n] = result;
						s = decodeStr;
						i = 0;
						n = 1;
						continue outer;
					}
				}
				decode = true;
			}
		}
		strings = values;
	}
}
