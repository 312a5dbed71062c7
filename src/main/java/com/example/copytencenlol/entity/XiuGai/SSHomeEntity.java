package com.example.copytencenlol.entity.XiuGai;

import com.example.copytencenlol.entity.ZiXunTouTiao;

/**
 * A saved favourite, in its own table.
 */
public class SSHomeEntity extends ZiXunTouTiao {
}
