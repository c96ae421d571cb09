/*
 * Holds one shared registry through which modules look up the account, community and constant
 * services. Each slot starts with a default implementation, so a getter returns a usable object
 * before any module calls the matching setter. A setter replaces the object for every later
 * caller.
 */
package top.torrovio.foundation.service;

import top.torrovio.foundation.service.serviceempty.EmptyAccountService;
import top.torrovio.foundation.service.serviceempty.EmptyCommunityService;
import top.torrovio.foundation.service.serviceempty.IConstantService;
import top.torrovio.foundation.service.serviceinterface.AccountService;
import top.torrovio.foundation.service.serviceinterface.CommunityService;

/**
 * 模块间服务的注册与获取，模块注册前返回空实现
 */
public class ServiceFactory {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    private AccountService accountService = new EmptyAccountService();
    private CommunityService communityService = new EmptyCommunityService();
    private IConstantService constantService = new IConstantService();

    private ServiceFactory() { }

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public void setAccountService(AccountService accountService) {
        // Stored exactly as given, with no check, so a null passed here is what later getters
        // return.
        this.accountService = accountService;
    }

    public CommunityService getCommunityService() {
        return communityService;
    }

    public void setCommunityService(CommunityService communityService) {
        this.communityService = communityService;
    }

    public IConstantService getConstantService() {
        return constantService;
    }

    public void setConstantService(IConstantService constantService) {
        this.constantService = constantService;
    }
}
