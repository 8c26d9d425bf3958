package com.dornebex.constant;

/**
 * Event codes 101 to 105; the fields are not final, so any caller can reassign them.
 */
public class UploadType {
	   //创建角色(select only if user do not have a role,or can create a new role)
       public static int CREATEROLE = 101;
       //登陆(Login the role with an existing role)
       public static int ENTERGAME = 102;
       //升级(Role upgrade operation)
       public static int LEVELUP = 103;
       //退出(Log out of the game) 
       public static int EXITGAME = 104;
       // 引导
       public static int TUTORIAL = 105;
}
