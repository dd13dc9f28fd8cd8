#!/bin/sh
set -e
R=src/main/java/com/renrafen/lib/statistical/impl/R.java
L=src/main/res/layout/layout_privacy_dialog.xml
rm -rf target
javac -d target/classes $R
cp -r src/main/res target/res
awk 'BEGIN{print "<resources>"} /class/{t=$5} /int/{print "<public type=\""t"\" name=\""$5"\" id=\""$7+0"\"/>"; if(t=="id")print "<item type=\"id\" name=\""$5"\"/>"} END{print "</resources>"}' $R >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -F target/res.apk
awk 'NR==FNR{if(match($0,/@\+id\/[a-z_]+/))v[substr($0,RSTART+5,RLENGTH-5)];next} /class/{t=$5} t=="id"&&/int/{if($5 in v)p++;else{f++;print "missing: "$5}} END{print p+0" passed, "f+0" failed";exit f>0}' $L $R
