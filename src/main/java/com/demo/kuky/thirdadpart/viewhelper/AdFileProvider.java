/*
 * An empty FileProvider subclass; all behaviour is inherited from the support-library class.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.support.v4.content.FileProvider;

public final class AdFileProvider extends FileProvider {
}
