/*
 * Maps named service states to numeric codes; only an unavailable-service state, 503, is defined.
 */
package com.lc.ibps.api.base.constants;

public enum StateEnum {

	UNAVAILABLE_SERVICE(503);

	private final int code;

	StateEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

}
