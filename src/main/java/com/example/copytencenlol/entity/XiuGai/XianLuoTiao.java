package com.example.copytencenlol.entity.XiuGai;

import com.example.copytencenlol.entity.ZiXunTouTiao;

/**
 * A cached 闲谈 news item, in its own table.
 */
public class XianLuoTiao extends ZiXunTouTiao {
}
