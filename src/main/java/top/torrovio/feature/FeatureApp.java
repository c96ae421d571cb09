/*
 * Registers this module's services with the ServiceFactory singleton when module data is
 * initialised, while initModuleApp does nothing. The account service gets init() called before it
 * is registered, so the factory receives an already-initialised instance. The community and
 * constant services are registered as freshly constructed instances without an init call.
 */
package top.torrovio.feature;

import android.app.Application;

import top.torrovio.base.BaseApp;
import top.torrovio.feature.login.service.IAccountService;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.serviceempty.IConstantService;

public class FeatureApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {
        IAccountService accountService = new IAccountService();
        // init runs before setAccountService, so any caller that later gets the service from
        // ServiceFactory sees it only after init has completed.
        accountService.init();
        ServiceFactory.getInstance().setAccountService(accountService);
        // Unlike the account service, no init call is made on this instance before it is
        // registered.
        ICommunityService communityService = new ICommunityService();
        ServiceFactory.getInstance().setCommunityService(communityService);

        ServiceFactory.getInstance().setConstantService(new IConstantService());

    }


}
