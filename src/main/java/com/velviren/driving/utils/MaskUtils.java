/*
 * Masks personal strings for display by keeping a fixed head, a fixed tail, or both, and writing
 * one asterisk for each character between them. Every method returns an empty string for null or
 * empty input. Beyond that empty check, lengths are mostly not checked: a string shorter than the
 * kept head or tail makes subSequence or substring throw StringIndexOutOfBoundsException.
 */
package com.velviren.driving.utils;

import android.text.TextUtils;

public final class MaskUtils {
    /**
     * 加密手机号，除了最后 lastNum 位字符，其他的全部用*代替
     *
     * @param phone   需要处理的手机号
     * @param lastNum 保留的末尾字符数
     * @return 处理完成的手机号
     */
    public static String maskAllButLast(String phone, int lastNum) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        // Example: "13812345678" with lastNum 4 gives 7 asterisks followed by "5678". A lastNum of
        // 0 masks every character, and a lastNum above the length makes the substring index
        // negative and throw.
        int len = phone.length() - lastNum;
        for (int i = 0; i < len; i++) {
            res.append("*");
        }
        res.append(phone.substring(phone.length() - lastNum));
        return res.toString();
    }

    /**
     * 加密身份证号，前面6位和后面4位字符，其他的全部用*代替
     *
     * @param number 需要处理的身份证号
     * @return 处理完成的身份证号
     */
    public static String maskIdNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        res.append(number.subSequence(0, 6));
        // Keeps 6 leading and 4 trailing characters: an 18-character number yields 6 characters,
        // then 8 asterisks, then 4 characters. At 10 characters or fewer, no asterisks are added
        // at all.
        int len = number.length() - 10;
        for (int i = 0; i < len; i++) {
            res.append("*");
        }
        res.append(number.substring(number.length() - 4));
        return res.toString();
    }

    /**
     * 加密名称，前面1位和后面1位字符，其他的全部用*代替
     *
     * @param name 需要处理的名称
     * @return 处理完成的名称
     */
    public static String maskSurname(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        res.append(name.subSequence(0, 1));
        // For length 2 the loop adds nothing and the else branch masks the second character, so
        // "AB" becomes "A*". A one-character name also gets that asterisk, giving "A*". "ABCD"
        // becomes "A**D".
        int len = name.length() - 2;
        for (int i = 0; i < len; i++) {
            res.append("*");
        }
        if (name.length() > 2) {
            res.append(name.substring(name.length() - 1));
        } else {
            res.append("*");
        }
        return res.toString();
    }

    /**
     * 保留字符串的头两位字符，后面所有的字符用*代替
     */
    public static String maskFirstTwo(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        // Example: "abcd" becomes "ab**"; a one-character string makes subSequence(0, 2) throw.
        res.append(text.subSequence(0, 2));
        for (int i = 0; i < text.length() - 2; i++) {
            res.append("*");
        }
        return res.toString();
    }

    /**
     * 加密邮箱，保留第1位字符和@之后的部分，其他的全部用*代替
     *
     * @param email 需要处理的邮箱
     * @return 处理完成的邮箱地址
     */
    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        String domain = email.substring(email.indexOf("@"));
        StringBuilder res = new StringBuilder();
        res.append(email.subSequence(0, 1));
        int len = email.length() - domain.length() - 1;
        for (int i = 0; i < len; i++) {
            res.append("*");
        }
        res.append(domain);
        return res.toString();
    }

    /**
     * 除了后4位其它的都*代替
     *
     * @param cardNumber 卡号
     */
    public static String maskLastFour(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        // Same computation as maskTail: "1234567890" gives six asterisks followed by "7890".
        int len = cardNumber.length() - 4;
        for (int i = 0; i < len; i++) {
            res.append("*");
        }
        res.append(cardNumber.substring(cardNumber.length() - 4));
        return res.toString();
    }

    /**
     * 加密银行卡号，前面6位和后面4位字符，其他的全部用*代替
     *
     * @param cardNumber 需要处理的银行卡号
     * @return 处理完成的银行卡号
     */
    public static String maskBankCard(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        res.append(cardNumber.subSequence(0, 6));
        // Example: "1234567890123456" gives "123456", then 6 asterisks, then "3456".
        int len = cardNumber.length() - 10;
        for (int i = 0; i < len; i++) {
            res.append("*");
        }
        res.append(cardNumber.substring(cardNumber.length() - 4));
        return res.toString();
    }

    /**
     * 加密卡号，保留末尾4位，其他的全部用*代替
     *
     * @param cardNumber 卡号
     * @return 加密后的卡号
     */
    public static String maskTail(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        int len = cardNumber.length() - 4;
        for (int i = 0; i < len; i++) {
            res.append("*");
        }
        res.append(cardNumber.substring(cardNumber.length() - 4));
        return res.toString();
    }

    /**
     * 保留前3位和后2位字符，其他的全部用*代替
     */
    public static String maskFirstThreeLastTwo(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        int head = 3;
        int tail = 2;
        res.append(input.subSequence(0, head));
        // Example: "abcdefg" keeps "abc" and "fg", with 7 - 5 = 2 asterisks between them:
        // "abc**fg".
        for (int i = 0; i < input.length() - (head + tail); i++) {
            res.append("*");
        }
        res.append(input.substring(input.length() - tail));
        return res.toString();
    }
}
