package com.renmebex.findmoreapps.apps;

import android.content.Context;

import e2.AppType;
import e2.AppInfo;

import java.util.ArrayList;

import l6.AppRepository;

public class GameAppAdapter extends MoreAppAdapter {


    public GameAppAdapter(Context context, int platform, boolean adEnabled, String primaryAdUnitId, String secondaryAdUnitId){
        super(context, platform, adEnabled, primaryAdUnitId, secondaryAdUnitId);
    }

    @Override
    public final ArrayList getApps(int platform){
        ArrayList<AppInfo> l = AppRepository.loadApps(context, platform);
        ArrayList<AppInfo> appReturnList = new ArrayList<>();

        for(AppInfo appInfo : l){
            if(appInfo.type == AppType.GameApp){
                appReturnList.add(appInfo);
            }
        }
        return appReturnList;
    }
}
