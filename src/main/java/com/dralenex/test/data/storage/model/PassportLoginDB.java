/*
 * Holds one student login record: passport id, password, name, phone, and a TLS identifier and
 * token pair. All six values are Strings set through the constructor or the setters, with no
 * checks or derived values.
 */
package com.dralenex.test.data.storage.model;

public class PassportLoginDB {

    /**
     * studentPassportId : 2
     * password : 1
     * studentName : 1
     * phone : 1
     * tlsIdentifier : 1
     * tlsToken : 1
     */
    private String studentPassportId;
	private String password;
    private String studentName;
    private String phone;
    private String tlsIdentifier;
    private String tlsToken;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTlsIdentifier() {
		return tlsIdentifier;
	}

	public void setTlsIdentifier(String tlsIdentifier) {
		this.tlsIdentifier = tlsIdentifier;
	}

	public String getTlsToken() {
		return tlsToken;
	}

	public void setTlsToken(String tlsToken) {
		this.tlsToken = tlsToken;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getStudentPassportId() {
		return studentPassportId;
	}

	public void setStudentPassportId(String studentPassportId) {
		this.studentPassportId = studentPassportId;
	}
	/**
	 * The order is id, password, name, phone, TLS identifier, TLS token; all are Strings, so a
	 * call with two arguments swapped compiles and stores them in the wrong fields.
	 */
	public PassportLoginDB(String studentPassportId, String password, String studentName, String phone, String tlsIdentifier, String tlsToken) {
		this.studentPassportId = studentPassportId;
		this.password = password;
		this.studentName = studentName;
		this.phone = phone;
		this.tlsIdentifier = tlsIdentifier;
		this.tlsToken = tlsToken;
	}

	/**
	 * Leaves all six fields null until setters are called.
	 */
	public PassportLoginDB() {
	}
}
