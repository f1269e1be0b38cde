/*
 * Lists only the game-type apps for a platform, reusing MoreAppAdapter's sorting, ad interleaving
 * and binding.
 */
package com.renmebex.findmoreapps.apps;

import android.content.Context;

import java.util.ArrayList;

public class GameAppAdapter extends MoreAppAdapter {


    public GameAppAdapter(Context context, int platform, boolean adEnabled, String primaryAdUnitId, String secondaryAdUnitId){
        super(context, platform, adEnabled, primaryAdUnitId, secondaryAdUnitId);
    }

    /**
     * Called from the superclass constructor, so it uses only context set by super(context);
     * returns a new list, empty if no app matches.
     */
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
