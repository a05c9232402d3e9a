/*
 * Empty abstract root type that AbstractVoicePresenter extends.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

public abstract class VoiceBase {
}
