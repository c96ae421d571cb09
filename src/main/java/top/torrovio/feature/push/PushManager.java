/*
 * Connects the signed-in user to JPush messaging and routes opened push notifications to screens.
 * register signs the user up under an alias built from the user id. It then logs in with that
 * alias whatever the sign-up outcome, so a user who is already registered still gets logged in.
 * logout records the current user name before logging out. jump parses a notification's extras
 * JSON into a string map and chooses an ARouter destination from sysMsgType and businessType,
 * falling back to the main screen for other types and for exceptions. One lazily created instance
 * is shared through getInstance.
 */
package top.torrovio.feature.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.util.MD5Util;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.utils.LogUtil;

public class PushManager {

    /**
     * The nested holder class is initialized only on the first getInstance call, and class
     * initialization creates the instance exactly once, even with concurrent callers.
     */
    private static class Holder {
        private static final PushManager manager = new PushManager();
    }

    public static PushManager getInstance() {
        return Holder.manager;
    }

    public void register() {
        final int userId = ServiceFactory.getInstance().getAccountService().getUserId();
        // A negative id skips messaging sign-up entirely, but the registration id is still logged.
        // For example, user 42 registers as alias_42.
        if (userId >= 0) {
            final String userStr = "alias_" + userId;
            // Register and login hash the same password through MD5Util, so the two calls must
            // stay in step.
            JMessageClient.register(userStr, MD5Util.toMD5("<JMESSAGE_PASSWORD>"), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        // Credentials are stored only when sign-up succeeds, but login is
                        // attempted on every outcome.
                        PreferencesManager.putObject("register_name", "alias_" + userId);
                        PreferencesManager.putObject("register_pwd", "<JMESSAGE_PASSWORD>");
                    }
                    login(userStr);
                }
            });
        }
        LogUtil.e("JPushInterface = " + JPushInterface.getRegistrationID(BaseContentProvider.context));
    }

    private void login(String alias) {
        // The login result is only logged and, on success, recorded in preferences; nothing
        // retries a failed login.
        JMessageClient.login(alias, MD5Util.toMD5("<JMESSAGE_PASSWORD>"), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    PreferencesManager.putObject("jmessage_pwd", "<JMESSAGE_PASSWORD>");
                    LogUtil.d("----------登录成功");
                } else {
                    LogUtil.d("----------登录失败");
                }
            }
        });
    }

    public void logout() {
        // With no logged-in user, getMyInfo gives null, and neither the name is saved nor logout
        // called.
        UserInfo userInfo = JMessageClient.getMyInfo();
        if (userInfo != null) {
            PreferencesManager.putObject("jmessage_name", userInfo.getUserName());
            JMessageClient.logout();
        }
    }

    public void jump(Context mContext, String jsons) {
        // A null or empty extras string goes straight to the main screen.
        if (!TextUtils.isEmpty(jsons)) {
            try {
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                // Malformed JSON or a non-numeric type value throws into the catch below, which
                // logs the error and opens the main screen.
                Map<String, String> maps = new Gson().fromJson(jsons, type);
                String sysMsgType = maps.get("sysMsgType");
                if (!TextUtils.isEmpty(sysMsgType)) {
                    int sysMsgTypes = Integer.parseInt(sysMsgType);

                    // Type 1 opens the message screen on page 0, type 2 is routed by businessType,
                    // and any other value opens the main screen.
                    if (sysMsgTypes == 1) {
                        // 我的消息列表1-系统消息
                        ARouter.getInstance().build("/message/MainActivity").withInt("page", 0).navigation();
                    } else if (sysMsgTypes == 2) {
                        // 我的消息列表2-业务消息
                        String businessType = maps.get("businessType");
                        String businessId = maps.get("businessId");
                        int sysTypes;
                        int sysid;
                        // When businessType is empty, no navigation happens.
                        if (!TextUtils.isEmpty(businessType)) {
                            sysTypes = Integer.parseInt(businessType);
                            // The -1 default for a missing businessId applies only to type 2; the
                            // other branches parse businessId again, so an empty id throws. For
                            // example, businessType 15 with an empty businessId raises
                            // NumberFormatException and ends at the main screen through the catch.
                            sysid = TextUtils.isEmpty(businessId) ? -1 : Integer.parseInt(businessId);

                            if (sysTypes == 2) {
                                // Type 2 passes its own business type as the page number.
                                ARouter.getInstance().build("/message/MainActivity").withString("fragment", "SystemMessageDetailsFragment").withInt("id", sysid).withInt("page", sysTypes).navigation();

                            } else if (sysTypes == 5) {
                                ARouter.getInstance().build("/activity/CommunityActivity").withString("fragment", "CommunityActivityFragment").withInt("id", Integer.parseInt(businessId)).navigation();
                            } else if (sysTypes == 8) {
                                ARouter.getInstance().build("/activity/CommunityActivity").withString("fragment", "MyActivityDetailPage").withInt("id", Integer.parseInt(businessId)).navigation();
                            } else if (sysTypes == 13) {
                                // 业务消息-H5
                                Bundle bundle = new Bundle();
                                bundle.putString("url", maps.get("url"));
                                // Type 13 opens the web container with the url taken from the
                                // extras.
                                ARouterNavigator.navigationWebContainer(bundle);
                            } else if (sysTypes == 14) {
                                // 调查问卷
                                ARouter.getInstance().build("/survey/SurveyMainActivity").withString("fragment","TipAnswerFragment").withInt("id",Integer.parseInt(businessId)).navigation();
                            } else if (sysTypes == 15) {
                                // 业务消息-报修
                                ARouter.getInstance().build("/reportrepair/ReportRepairActivity").withString("from","MyRepairDetailPage").withInt("id", Integer.parseInt(businessId)).navigation();
                            } else if (sysTypes == 16) {
                                // 业务消息-表扬建议
                                ARouter.getInstance().build("/praise/PraiseActivity").withString("fragment", "MyPraiseDetailPage").withInt("id", Integer.parseInt(businessId)).navigation();
                            } else if (sysTypes == 17) {
                                // 业务消息-巡检
                                ARouter.getInstance().build("/propertyinspection/PropertyInspectionActivity").withString("fragment", "PropertyHistoryDetailPage").withInt("id", Integer.parseInt(businessId)).navigation();
                            } else if (sysTypes == 21) {
                                // 业务消息-家政
                                ARouter.getInstance().build("/housekeeping/HouseKeepingMainActivity").withString("fragment", "OrderDetailPage").withInt("id", Integer.parseInt(businessId)).navigation();
                            } else if (sysTypes == 26 || sysTypes == 27) {
                                // 业务消息-储值卡
                                ARouter.getInstance().build("/storedvalue/StoredValueMainActivity").navigation();
                            } else {
                                // Unrecognized business types fall back to the main screen.
                                ARouterNavigator.navigationMain();
                            }
                        }
                    } else {
                        ARouterNavigator.navigationMain();
                    }
                } else {
                    ARouterNavigator.navigationMain();
                }
            } catch (Exception e) {
                // Any exception from parsing or routing ends here, and the user lands on the main
                // screen.
                LogUtil.e("jpush", "NumberFormatException = " + e.getMessage());
                ARouterNavigator.navigationMain();
            }
        } else {
            ARouterNavigator.navigationMain();
        }
    }


}
