/*
 * Builds a random liveness action sequence of at most two steps. One code is drawn from 0/1
 * (blink, mouth) and one from 5/6 (yaw, pitch up). They are put in random order, trimmed from the
 * front down to the requested count, and mapped to ABDetectType values.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.common.log.ALLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 动作序列随机选择类
 *
 */

public class RandomActionSelector {

    public static final String TAG = "Ra";

    public static int[] FIRST_CODES = new int[]{0, 1};

    public static int[] SECOND_CODES = new int[]{5, 6};

    /**
     * The array length equals randomActionCount.
     */
    public static int[] randomActionTypes(int randomActionCount) {
        List<Integer> randomCodeList = randomCodeList(randomActionCount);
        int[] actionsCode = new int[randomActionCount];
        for (Integer code: randomCodeList) {
            ABDetectType detectType = typeFromCode(code);
            // indexOf gives each code's position. The two codes come from disjoint sets, so they
            // are never equal.
            actionsCode[randomCodeList.indexOf(code)] = detectType.getValue();
        }
        return actionsCode;
    }

    public static ABDetectType typeFromCode(int code) {
        // Any code outside 0–7 maps to DONE.
        ABDetectType detectType = ABDetectType.DONE;
        switch (code) {
            case 0:
                detectType = ABDetectType.BLINK;
                break;
            case 1:
                detectType = ABDetectType.MOUTH;
                break;
            case 2:
                detectType = ABDetectType.POS_PITCH;
                break;
            case 3:
                detectType = ABDetectType.POS_YAW_LEFT;
                break;
            case 4:
                detectType = ABDetectType.POS_YAW_RIGHT;
                break;
            case 5:
                detectType = ABDetectType.POS_YAW;
                break;
            case 6:
                detectType = ABDetectType.POS_PITCH_UP;
                break;
            case 7:
                detectType = ABDetectType.POS_PITCH_DOWN;
                break;
        }
        return detectType;
    }

    /**
     * 获取随机code, 方案：
     * 1、先在0,1中获取次序为1的动作
     * 2、再在5,6中获取次序为2的动作
     * 3、随机将上述两个动作升序排列或倒序排列
     * 4、超出数量的从头部丢弃
     */
    public static List<Integer> randomCodeList(int count) {
        List<Integer> codes = new ArrayList<>();
        Random random = new Random();
        // 获取第一个动作
        final int first = random.nextInt(2);
        int code1 = FIRST_CODES[first];
        // 获取第二个动作
        final int secod = random.nextInt(2);
        int code2 = SECOND_CODES[secod];
        codes.add(code1);
        codes.add(code2);
        // code1 is always smaller than code2. Sorting keeps, for example, [1, 5], while reversing
        // gives [5, 1].
        final int i = random.nextInt(2);
        switch (i) {
            case 0:
                Collections.sort(codes);
                break;
            case 1:
                Collections.reverse(codes);
                break;
        }
        // A count of 1 keeps only the second element. A count of 0 leaves an empty list.
        while (codes.size() > count && codes.size() > 0) {
            codes.remove(0);
        }
        ALLog.debug(TAG, "getRandom... random action list: " + codes);
        return codes;
    }

}
