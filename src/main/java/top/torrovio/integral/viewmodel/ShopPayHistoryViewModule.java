/*
 * View model with no fields, which ShopPayHistoryFragment uses as its binding variable holder.
 */
package top.torrovio.integral.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ShopPayHistoryViewModule extends BaseViewModel {


}
