package com.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Started with its extras from the order and payment flows; its own screen is not part of these files.
 */
public class ActivityRefuseRefund extends AppCompatActivity {
}
