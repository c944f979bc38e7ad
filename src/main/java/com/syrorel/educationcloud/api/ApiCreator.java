/*
 * Holds one lazily created, process-wide set of Retrofit service proxies, each built through
 * RetrofitCreator with a fastjson converter. The platform and resource services point at the
 * configured hosts and are built when the singleton is first loaded. The school and custom
 * services need a base URL from the caller. Getters hand back the cached proxy, and the school and
 * resource getters rebuild a missing one only once the account has student data.
 */
package com.syrorel.educationcloud.api;

import cn.com.velveno.core.http.RetrofitCreator;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.syrorel.educationcloud.BuildConfig;
import com.syrorel.educationcloud.util.AccountHelper;

public class ApiCreator {

    private final String PLATFORM_URL = BuildConfig.API_HOST;
    private final String RESOURCE_URL = BuildConfig.API_HOST_RESOURCE;

    public static final String POLICY_URL = "https://www.portal-a.example/scard/privacy-policy-h5/index.html";

    public static final String AGREEMENT_URL = "http://www.portal-a.example/scard/user-agreement/index.html";

    public static final String INSTRUCTION_CO1_URL = "https://www.portal-a.example/scard/product-description/index.html";

    public static final String INSTRUCTION_CO2_URL = "https://www.portal-a.example/scard/product-description-v2/index-v2.html";

    public static final String INSTRUCTION_BIND_URL = "http://portal-b.example/scard/bind-description/index.html";

    public static final String BANTING_URL = "https://dev.portal-a.example/";

    public static final String  INSTRUCTION_JMSQ_TEST_URL = "https://test.portal-a.example/homeschoolspace/community/manual/";
    public static final String  INSTRUCTION_JMSQ_URL = "https://www.portal-a.example/homeschoolspace/community/manual/";

    public static final String SHARE_URL = "http://plat.portal-b.example/app/download?IMEI=";


    /**
     * Path prefixes matching those in the service endpoints: /v1 for most calls and /device/v2 for
     * the menu notification call.
     */
    public static final String VERSION = "/v1";
    public static final String NEWVERSION = "/device/v2";

    private PlatformService platformService;

    /**
     * Runs once, during holder class initialization, so both fixed-host services exist before any
     * getter returns.
     */
    ApiCreator() {
        buildPlatformService();
        buildResourceService();
    }

    /**
     * Public so callers can replace the cached platform proxy; later getPlatformService calls
     * return the new one.
     */
    public void buildPlatformService() {
        platformService = RetrofitCreator.getApiService(PlatformService.class, PLATFORM_URL, Retrofit2ConverterFactory.create());
    }

    private ResourceService resourceService;

    public void buildResourceService() {
        resourceService = RetrofitCreator.getApiService(ResourceService.class, RESOURCE_URL, Retrofit2ConverterFactory.create());
    }

    private SchoolService schoolService;

    /**
     * Each call replaces the cached proxy, so getSchoolService afterwards returns a client for the
     * most recent base URL rather than the student's stored one.
     */
    public SchoolService buildSchoolService(String baseUrl) {
        schoolService = RetrofitCreator.getApiService(SchoolService.class, baseUrl, Retrofit2ConverterFactory.create());
        return schoolService;
    }

    private CustomService customService;

    /**
     * The only place customService is assigned; getCustomService returns null until this has run
     * at least once.
     */
    public CustomService buildCustomService(String baseUrl) {
        customService = RetrofitCreator.getApiService(CustomService.class, baseUrl, Retrofit2ConverterFactory.create());
        return customService;
    }

    public PlatformService getPlatformService() {
        return platformService;
    }

    /**
     * Rebuilds only when the proxy is missing and student data exists; otherwise the current
     * value, possibly null, is returned.
     */
    public ResourceService getResourceService() {
        if (resourceService == null) {
            if (AccountHelper.getInstance().getStudentData() != null) {
                buildResourceService();
            }
        }
        return resourceService;
    }

    /**
     * Builds from the current student's school URL on first use; with no student data it returns
     * null, and keeps doing so until student data appears.
     */
    public SchoolService getSchoolService() {
        if (schoolService == null) {
            if (AccountHelper.getInstance().getStudentData() != null) {
                buildSchoolService(AccountHelper.getInstance().getStudentData().getSchoolUrl());
            }
        }
        return schoolService;
    }

    public CustomService getCustomService() {
        return customService;
    }

    /**
     * The JVM initializes this holder, and so constructs the singleton, on the first getInstance
     * call, and class initialization runs at most once.
     */
    private static class ApiCreatorHolder {
        private static ApiCreator apiCreator = new ApiCreator();
    }

    public static ApiCreator getInstance() {
        return ApiCreatorHolder.apiCreator;
    }

}
