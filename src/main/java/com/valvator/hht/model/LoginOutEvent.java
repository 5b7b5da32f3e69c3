package com.valvator.hht.model;

/**
 * 退出登录事件
 */
public class LoginOutEvent {
}
