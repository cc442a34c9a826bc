package com.tool.calendar.data.entity;

import java.io.Serializable;

/** Base of the calendar's data entities. */
public class BaseEntity implements Serializable {
}
