package com.example.copytencenlol.entity.XiuGai;

import com.example.copytencenlol.entity.ZiXunTouTiao;

/**
 * A cached 头条 news item, in its own table.
 */
public class HomeTiao extends ZiXunTouTiao {
}
