package com.example.copytencenlol.entity.XiuGai;

import com.example.copytencenlol.entity.ZiXunTouTiao;

/**
 * A cached 赛事 news item, in its own table.
 */
public class MacthLuoTiao extends ZiXunTouTiao {
}
