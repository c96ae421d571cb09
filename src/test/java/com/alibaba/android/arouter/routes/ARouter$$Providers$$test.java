package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import top.torrovio.LostRoutes;

/** Test fixture: ARouter's degrade service, which records navigations to routes that the build lacks. */
public class ARouter$$Providers$$test implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by DegradeService's class name, which is how ARouter looks it up on a lost route; its
    // path lies in group "test".
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, LostRoutes.class, "/test/lost", "test", null, -1, -2147483648));
  }
}
