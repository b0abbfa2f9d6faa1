package com.taltaria.gamebox.domain;

/**
 * Reply of the WeChat trade order and of the order result query, read like ResultCode. For the
 * order, data is the JSON text holding mweb_url and orderid; for the query, data is "1" once paid.
 */
public class ResultCode2 extends ResultCode {
}
