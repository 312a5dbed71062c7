package com.example.copytencenlol.entity.XiuGai;

import com.example.copytencenlol.entity.ZiXunTouTiao;

/**
 * A cached 攻略 news item, in its own table.
 */
public class GongLuoTiao extends ZiXunTouTiao {
}
