package com.example.copytencenlol.entity.searchEntity;

import com.example.copytencenlol.entity.XiuGai.Showitem;

/**
 * One picture of a searched picture article and its caption.
 */
public class SearchShowitem extends Showitem {
}
