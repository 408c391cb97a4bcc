/*
 * Stand-in for the screen-adaptation library's activity (not served by any registry): a plain
 * AppCompatActivity; layouts keep the sizes they declare.
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
