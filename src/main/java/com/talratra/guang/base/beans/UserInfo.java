package com.talratra.guang.base.beans;

public class UserInfo {
}
