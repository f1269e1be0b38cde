/*
 * Empty activity shell whose setupContent override adds no content.
 */
package com.renmebex.findmoreapps;

import base.BaseActivity;

public class GeneralAppActivity extends BaseActivity {

    @Override
    public final void setupContent(){
    }
}
