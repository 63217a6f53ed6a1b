package app.debuglog;

import android.util.Log;

import app.config.AppConfig;

/**
 * 일반적인 디버깅 메시지를 로깅하기 위한 모듈입니다.
 */
public class DebugLog {

    /**
     * 호출한 위치의 파일, 메서드, 라인 정보와 함께 메시지를 로깅합니다.
     *
     * @param msg 전달할 로그 메시지입니다.
     */
    public static void logInfo(String msg){
        if (!AppConfig.Companion.isDebugMode()){
            return ;
        }

        // On Android, index 3 is the caller of logInfo, after the VM frame, getStackTrace and logInfo itself.
        // Calling logInfo through a wrapper would log the wrapper instead.
        StackTraceElement element = Thread.currentThread().getStackTrace()[3] ;
        Log.i("!!!!!!!!", element.getFileName().replace(".java", "") + "::" + element.getMethodName() + "[line " + element.getLineNumber() + "] " + msg);
    }

}
