package cn.renroza.vault;

public final class R {
 
    private R(){}

}
