/*
 * Subclasses JPush's common service unchanged, giving the app its own service class.
 */
package top.torrovio.feature.push;

import cn.jpush.android.service.JCommonService;

public class SHPCommonService extends JCommonService {
}
