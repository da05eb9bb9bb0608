package com.pelvarel.videohot.more.service;

/**
 * Base of the backend's answers, read by Gson.
 */
public class BaseResponse {
}
